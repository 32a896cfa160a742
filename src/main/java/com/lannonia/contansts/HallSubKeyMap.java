package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallSubKeys: nothing reads it yet, so it holds no entries; the screen
 * that reads it adds them.
 */
class HallSubKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallSubKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
