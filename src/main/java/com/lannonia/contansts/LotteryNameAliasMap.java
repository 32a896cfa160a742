package com.lannonia.contansts;

import java.util.HashMap;

/**
 * LotteryHallConfig.lotteryNameAliases: nothing reads it yet, so it holds no entries; the
 * screen that reads it adds them.
 */
class LotteryNameAliasMap extends HashMap<String, String> {
    final LotteryHallConfig this$0;

    LotteryNameAliasMap(LotteryHallConfig this$0) {
    super();
    this.this$0 = this$0;
    }
    }
