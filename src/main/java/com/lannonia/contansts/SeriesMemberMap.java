/*
 * Builds four series, 11x5, k3, kl10 and ssc, each as an ordered map from member code to label.
 * The labels are copied from hallConfig.hallLotnoLabels at construction. Both the series order and
 * the member order inside each series follow the put order.
 */
package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * Series lotteries: series code -> (member code -> member label). The labels are the members'
 * keys inside the series' hall info (LotteryHallInfo.getSeriesMap).
 */
class SeriesMemberMap extends LinkedHashMap<String, LinkedHashMap<String, String>> {
    final LotteryHallConfig hallConfig;

    SeriesMemberMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    // hallLotnoLabels must already be set on hallConfig when this runs, or the first get throws
    // NullPointerException. Member order here is not hall order: "2006" directly follows "2007"
    // here but comes after "1008" in HallLotnoLabelMap.
    LinkedHashMap<String, String> elevenSeries = new LinkedHashMap<String, String>();
    elevenSeries.put("2007", hallConfig.hallLotnoLabels.get("2007"));
    elevenSeries.put("2006", hallConfig.hallLotnoLabels.get("2006"));
    elevenSeries.put("2801", hallConfig.hallLotnoLabels.get("2801"));
    elevenSeries.put("2802", hallConfig.hallLotnoLabels.get("2802"));
    elevenSeries.put("2803", hallConfig.hallLotnoLabels.get("2803"));
    elevenSeries.put("2804", hallConfig.hallLotnoLabels.get("2804"));
    elevenSeries.put("2805", hallConfig.hallLotnoLabels.get("2805"));
    elevenSeries.put("2806", hallConfig.hallLotnoLabels.get("2806"));
    put("11x5", elevenSeries);
    LinkedHashMap<String, String> k3Series = new LinkedHashMap<String, String>();
    // Each label is the one HallLotnoLabelMap holds, e.g. "1008" -> "ahk3". A code missing there
    // would be stored with a null label.
    k3Series.put("1008", hallConfig.hallLotnoLabels.get("1008"));
    k3Series.put("1009", hallConfig.hallLotnoLabels.get("1009"));
    k3Series.put("1010", hallConfig.hallLotnoLabels.get("1010"));
    k3Series.put("1011", hallConfig.hallLotnoLabels.get("1011"));
    k3Series.put("1012", hallConfig.hallLotnoLabels.get("1012"));
    put("k3", k3Series);
    LinkedHashMap<String, String> kl10Series = new LinkedHashMap<String, String>();
    kl10Series.put("1804", hallConfig.hallLotnoLabels.get("1804"));
    kl10Series.put("1805", hallConfig.hallLotnoLabels.get("1805"));
    kl10Series.put("1806", hallConfig.hallLotnoLabels.get("1806"));
    kl10Series.put("1807", hallConfig.hallLotnoLabels.get("1807"));
    put("kl10", kl10Series);
    LinkedHashMap<String, String> sscSeries = new LinkedHashMap<String, String>();
    sscSeries.put("1007", hallConfig.hallLotnoLabels.get("1007"));
    sscSeries.put("1013", hallConfig.hallLotnoLabels.get("1013"));
    sscSeries.put("1014", hallConfig.hallLotnoLabels.get("1014"));
    put("ssc", sscSeries);
    }
    }
