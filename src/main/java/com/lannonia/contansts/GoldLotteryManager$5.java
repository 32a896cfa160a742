package com.lannonia.contansts;

import com.lannonia.prize.R;

import java.util.HashMap;

/**
 * Icon id keyed by "p" plus a number. A missing key returns null, and unboxing that null to int
 * throws.
 */
class GoldLotteryManager$5 extends HashMap<String, Integer> {
    final GoldLotteryManager this$0;

    GoldLotteryManager$5(GoldLotteryManager this$0) {
    super();
    this.this$0 = this$0;
    put("p5", R.drawable.gold_lottery_add_5);
    put("p6", R.drawable.gold_lottery_add_6);
    put("p7", R.drawable.gold_lottery_add_7);
    put("p8", R.drawable.gold_lottery_add_8);
    put("p9", R.drawable.gold_lottery_add_9);
    put("p10", R.drawable.gold_lottery_add_10);
    put("p11", R.drawable.gold_lottery_add_11);
    put("p12", R.drawable.gold_lottery_add_12);
    put("p13", R.drawable.gold_lottery_add_13);
    put("p14", R.drawable.gold_lottery_add_14);
    put("p15", R.drawable.gold_lottery_add_15);
    put("p16", R.drawable.gold_lottery_add_16);
    put("p17", R.drawable.gold_lottery_add_17);
    put("p18", R.drawable.gold_lottery_add_18);
    put("p19", R.drawable.gold_lottery_add_19);
    put("p20", R.drawable.gold_lottery_add_20);
    // After 20 only 25 and 30 exist: "p" + 25 gives "p25" and is found, while "p22" is not.
    put("p25", R.drawable.gold_lottery_add_25);
    put("p30", R.drawable.gold_lottery_add_30);
    }
    }
