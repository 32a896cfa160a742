package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallOrderKeys: nothing reads it, and it holds no entries.
 */
class HallOrderKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallOrderKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
