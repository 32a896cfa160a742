package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallGroupKeys: nothing reads it yet, so it holds no entries; the screen
 * that reads it adds them.
 */
class HallGroupKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig this$0;

    HallGroupKeyMap(LotteryHallConfig this$0) {
    super();
    this.this$0 = this$0;
    }
    }
