package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * Series code -> closed key of the series, from the closed-key constants of LotteryHallConfig.
 */
class SeriesClosedKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    SeriesClosedKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    put("11x5", hallConfig.ELEVEN_SERIES_CLOSED_KEY);
    put("k3", hallConfig.K3_SERIES_CLOSED_KEY);
    put("kl10", hallConfig.KLSF_SERIES_CLOSED_KEY);
    put("ssc", hallConfig.SSC_SERIES_CLOSED_KEY);
    }
    }
