package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallGroupKeys: nothing reads it, and it holds no entries.
 */
class HallGroupKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallGroupKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
