package com.lannonia.contansts;

import java.util.HashMap;

/**
 * LotteryHallConfig.lotteryNameAliases: nothing reads it yet, so it holds no entries; the
 * screen that reads it adds them.
 */
class LotteryNameAliasMap extends HashMap<String, String> {
    final LotteryHallConfig hallConfig;

    LotteryNameAliasMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
