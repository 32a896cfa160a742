package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallGroupKeys: nothing reads it yet, so it holds no entries; the screen
 * that reads it adds them.
 */
class LotteryManager$12 extends LinkedHashMap<String, String> {
    final LotteryHallConfig this$0;

    LotteryManager$12(LotteryHallConfig this$0) {
    super();
    this.this$0 = this$0;
    }
    }
