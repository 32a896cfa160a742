package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * LotteryHallConfig.hallTitleKeys: nothing reads it, and it holds no entries.
 */
class HallTitleKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallTitleKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
