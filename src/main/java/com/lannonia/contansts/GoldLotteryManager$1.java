package com.lannonia.contansts;

import com.lannonia.activity.lottery.dlt.Dlt;
import com.lannonia.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.activity.lottery.kl10f.HappyTenMin;
import com.lannonia.activity.lottery.klpk.HappyPoker;
import com.lannonia.activity.lottery.lq.BasketBallActivity;
import com.lannonia.activity.lottery.newk3.NewK3;
import com.lannonia.activity.lottery.ssc.Ssc;
import com.lannonia.activity.lottery.ssq.Ssq;
import com.lannonia.activity.lottery.xinjiang11xuan5.XinJiang11xuan5;

import java.util.HashMap;

/**
 * Activity class per game key. Keys are strings even when numeric, and the 3001–3011 codes named
 * in GoldLotteryManager$3 have no entry here, so they return null.
 */
class GoldLotteryManager$1 extends HashMap<String, Class> {
    final GoldLotteryManager this$0;

    GoldLotteryManager$1(GoldLotteryManager this$0) {
    super();
    this.this$0 = this$0;
    put("jczq", ZqMainActivity.class);
    put("jclq", BasketBallActivity.class);
    put("2007", ElevenSelectFive.class);
    // Shares ZqMainActivity with "jczq", and "jldg" likewise shares BasketBallActivity with
    // "jclq".
    put("jzdg", ZqMainActivity.class);
    put("1001", Ssq.class);
    put("2001", Dlt.class);
    put("1009", NewK3.class);
    put("1804", HappyTenMin.class);
    put("2009", HappyPoker.class);
    put("1007", Ssc.class);
    put("2801", XinJiang11xuan5.class);
    put("jldg", BasketBallActivity.class);
    }
    }
