package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Screen per lottery code. Only screens that are in the build have an entry: none yet, each
 * lottery's issue adds its own. A code without an entry is listed in the hall but opens nothing.
 */
class LotteryManager$3 extends HashMap<String, Class> {
    final LotteryHallConfig this$0;

    LotteryManager$3(LotteryHallConfig this$0) {
    super();
    this.this$0 = this$0;
    }
    }
