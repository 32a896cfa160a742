package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallOrderKeys: nothing reads it yet, so it holds no entries; the screen
 * that reads it adds them.
 */
class HallOrderKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallOrderKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
