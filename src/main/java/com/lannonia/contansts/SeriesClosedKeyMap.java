package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * Series code -> closed key of the series, from the closed-key constants of LotteryHallConfig.
 */
class SeriesClosedKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig this$0;

    SeriesClosedKeyMap(LotteryHallConfig this$0) {
    super();
    this.this$0 = this$0;
    put("11x5", this$0.ELEVEN_SERIES_CLOSED_KEY);
    put("k3", this$0.K3_SERIES_CLOSED_KEY);
    put("kl10", this$0.KLSF_SERIES_CLOSED_KEY);
    put("ssc", this$0.SSC_SERIES_CLOSED_KEY);
    }
    }
