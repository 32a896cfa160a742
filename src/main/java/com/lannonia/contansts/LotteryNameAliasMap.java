package com.lannonia.contansts;

import java.util.HashMap;

/**
 * LotteryHallConfig.lotteryNameAliases: nothing reads it, and it holds no entries.
 */
class LotteryNameAliasMap extends HashMap<String, String> {
    final LotteryHallConfig hallConfig;

    LotteryNameAliasMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    }
    }
