package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallTitleKeys: nothing reads it yet, so it holds no entries; the screen
 * that reads it adds them.
 */
class HallTitleKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallTitleKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
