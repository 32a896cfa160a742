package com.lannonia.contansts;

import com.lannonia.prize.R;

import java.util.HashMap;

/**
 * Icon id per game key, for the same twelve keys as the activity map. A new game needs an entry in
 * both, since a missing key returns null and unboxing it throws.
 */
class GoldLotteryManager$2 extends HashMap<String, Integer> {
    final GoldLotteryManager this$0;

    GoldLotteryManager$2(GoldLotteryManager this$0) {
    super();
    this.this$0 = this$0;
    put("jczq", R.drawable.lottery_icon_jczq);
    put("jclq", R.drawable.lottery_icon_lq);
    put("2007", R.drawable.lottery_icon_shandong_11x5);
    put("jzdg", R.drawable.lottery_icon_jczq_danguan);
    put("1001", R.drawable.lottery_icon_ssq);
    put("2001", R.drawable.lottery_icon_lotto);
    put("1009", R.drawable.lottery_icon_new_k3);
    put("1804", R.drawable.lottery_icon_kl10f);
    put("2009", R.drawable.lottery_icon_klpk);
    put("1007", R.drawable.lottery_icon_ssc);
    put("2801", R.drawable.lottery_icon_xj_11_5);
    put("jldg", R.drawable.lottery_icon_lqdg);
    }
    }
