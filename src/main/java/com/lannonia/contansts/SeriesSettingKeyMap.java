package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * Series code -> key in the "caizhongSetting" store under which the series' member codes are
 * saved, comma-joined.
 */
class SeriesSettingKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    SeriesSettingKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    put("11x5", AppConstants.elevenorder);
    put("k3", AppConstants.k3order);
    put("kl10", AppConstants.klsforder);
    put("ssc", AppConstants.sscforder);
    }
    }
