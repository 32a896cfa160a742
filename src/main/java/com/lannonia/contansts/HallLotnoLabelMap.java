/*
 * Fixes, at construction, the hall's 43 lottery codes, each with the label under which its entry
 * is looked up. The map is a LinkedHashMap, so iteration follows the order of the put calls below.
 */
package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * Hall entries in hall order: lottery code -> label, the key of the lottery in the server's
 * hall info (JsonUtils.parseByKey picks each lottery's entry by its label).
 */
class HallLotnoLabelMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallLotnoLabelMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    // Codes that are not numeric use themselves as their label, and numeric codes get a letter
    // label; for example, "1001" gives "ssq". Moving a put line changes where that code comes in
    // iteration.
    put("jczq", "jczq");
    put("jclq", "jclq");
    put("jzdg", "jzdg");
    put("2007", "sd11x5");
    put("1001", "ssq");
    put("2001", "dlt");
    put("2802", "sh11x5");
    put("2801", "xj11x5");
    put("4002", "rjc");
    put("1002", "f3d");
    put("4001", "sfc");
    put("2002", "pls");
    put("2004", "qxc");
    put("2003", "plw");
    put("1003", "qlc");
    put("1008", "ahk3");
    put("2006", "gd11x5");
    put("1009", "jsk3");
    put("1804", "cqkl10");
    put("1805", "xkl10");
    put("2009", "klpk");
    put("1007", "cqssc");
    put("coupon", "coupon");
    put("caselot", "caselot");
    put("bjdc", "bjdc");
    put("11x5", "11x5");
    put("2803", "jc11x5");
    put("2804", "xy11x5");
    put("1010", "hlk3");
    put("1011", "xyk3");
    put("k3", "k3");
    put("kl10", "kl10");
    put("gyj", "gyj");
    put("5006", "sfgg");
    put("1012", "hyk3");
    put("1013", "xssc");
    put("1014", "kxssc");
    put("ssc", "ssc");
    put("adddelButton", "adddelButton");
    put("1806", "hlkl10");
    put("1807", "jckl10");
    put("2806", "hy11x5");
    put("2805", "jx11x5");
    }
    }
