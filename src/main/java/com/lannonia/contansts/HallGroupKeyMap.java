package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallGroupKeys: nothing reads it yet, so it holds no entries; the screen
 * that reads it adds them.
 */
class HallGroupKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallGroupKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
