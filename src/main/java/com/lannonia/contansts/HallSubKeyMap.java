package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallSubKeys: nothing reads it, and it holds no entries.
 */
class HallSubKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallSubKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
