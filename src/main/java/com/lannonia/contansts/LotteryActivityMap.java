package com.lannonia.contansts;

import com.lannonia.activity.lottery.dlt.Dlt;
import com.lannonia.activity.lottery.eurocup.EuroCupActivity;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.activity.lottery.k3.OldK3;
import com.lannonia.activity.lottery.kl10f.HappyTenMin;
import com.lannonia.activity.lottery.lq.BasketBallActivity;
import com.lannonia.activity.lottery.klpk.HappyPoker;
import com.lannonia.activity.lottery.newk3.NewK3;
import com.lannonia.activity.lottery.single.FootBallSingleActivity;
import com.lannonia.activity.lottery.ssc.Ssc;
import com.lannonia.activity.lottery.ssq.Ssq;

import java.util.HashMap;

/**
 * Screen per lottery code. A code without an entry is listed in the hall but opens nothing.
 */
class LotteryActivityMap extends HashMap<String, Class> {
    final LotteryHallConfig hallConfig;

    LotteryActivityMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    put("jczq", ZqMainActivity.class);
    put("jzdg", ZqMainActivity.class);
    put("jclq", BasketBallActivity.class);
    put("jldg", BasketBallActivity.class);
    put("bjdc", FootBallSingleActivity.class);
    put("1001", Ssq.class);
    put("2001", Dlt.class);
    put("1008", OldK3.class);
    put("1009", NewK3.class);
    put("1007", Ssc.class);
    put("2009", HappyPoker.class);
    put("1804", HappyTenMin.class);
    // A series tile opens the screen of the member the hall lists in it.
    put("k3", NewK3.class);
    put("ssc", Ssc.class);
    put("kl10", HappyTenMin.class);
    put("gyj", EuroCupActivity.class);
    }
    }
