/*
 * Maps each of the 43 hall codes to its closed key, the constant read from the given
 * LotteryHallConfig when the map is built. It holds the same codes as LotteryPageKeyMap. As a
 * HashMap it keeps no order, so hall order comes from HallLotnoLabelMap and this map serves
 * lookups by code.
 */
package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Closed key per lottery code, from the closed-key constants of LotteryHallConfig. Look each
 * one up: they do not all follow "<page key>-closed".
 */
class LotteryClosedKeyMap extends HashMap<String, String> {
    final LotteryHallConfig hallConfig;

    LotteryClosedKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    // get returns null for a code not listed here, such as "jldg", which LotteryActivityMap does
    // list.
    put("jczq", hallConfig.JCZ_CLOSED_KEY);
    // The constant names differ between maps: "jclq" takes JCL_CLOSED_KEY here, while its page key
    // is JCLQ_PAGE_KEY.
    put("jclq", hallConfig.JCL_CLOSED_KEY);
    put("jzdg", hallConfig.JCZDG_CLOSED_KEY);
    put("2007", hallConfig.ELEVEN_YDJ_CLOSED_KEY);
    put("1001", hallConfig.SSQ_CLOSED_KEY);
    put("2001", hallConfig.DLT_CLOSED_KEY);
    put("2802", hallConfig.SH11_CLOSED_KEY);
    put("2801", hallConfig.XJ11_CLOSED_KEY);
    put("4002", hallConfig.RXJ_CLOSED_KEY);
    put("1002", hallConfig.FC3D_CLOSED_KEY);
    put("4001", hallConfig.SFC_CLOSED_KEY);
    put("2002", hallConfig.PL3_CLOSED_KEY);
    put("2004", hallConfig.QXC_CLOSED_KEY);
    put("2003", hallConfig.PL5_CLOSED_KEY);
    put("1003", hallConfig.QLC_CLOSED_KEY);
    put("1008", hallConfig.AHK3_CLOSED_KEY);
    put("2006", hallConfig.GD11_CLOSED_KEY);
    put("1009", hallConfig.JSK3_CLOSED_KEY);
    put("1804", hallConfig.KLSF_CLOSED_KEY);
    put("1805", hallConfig.NEWKLSF_CLOSED_KEY);
    put("2009", hallConfig.HAPPY_POKER_CLOSED_KEY);
    put("1007", hallConfig.SSC_CLOSED_KEY);
    put("coupon", hallConfig.COUPON_CLOSED_KEY);
    put("caselot", hallConfig.HEMAI_CLOSED_KEY);
    put("bjdc", hallConfig.BEIDAN_CLOSED_KEY);
    // Series codes have closed keys of their own, the same constants that SeriesClosedKeyMap
    // holds.
    put("11x5", hallConfig.ELEVEN_SERIES_CLOSED_KEY);
    put("2803", hallConfig.JINGCAI_ELEVEN5_CLOSED_KEY);
    put("2804", hallConfig.LUCKY_ELEVEN5_CLOSED_KEY);
    put("1010", hallConfig.HAPPYK3_CLOSED_KEY);
    put("1011", hallConfig.LUCKK3_CLOSED_KEY);
    put("k3", hallConfig.K3_SERIES_CLOSED_KEY);
    put("kl10", hallConfig.KLSF_SERIES_CLOSED_KEY);
    put("gyj", hallConfig.EUROCUP_CLOSED_KEY);
    put("5006", hallConfig.WINLOSS_PASS_CLOSED_KEY);
    put("1012", hallConfig.FORTUNEK3_CLOSED_KEY);
    put("1013", hallConfig.NEWSSC_CLOSED_KEY);
    put("1014", hallConfig.HAPPYSSC_CLOSED_KEY);
    put("ssc", hallConfig.SSC_SERIES_CLOSED_KEY);
    put("adddelButton", hallConfig.ADD_DEL_LOTNO_CLOSED_KEY);
    put("1806", hallConfig.HUANLESF_CLOSED_KEY);
    put("1807", hallConfig.JINGCAISF_CLOSED_KEY);
    put("2806", hallConfig.HONGYUN_ELEVEN5_CLOSED_KEY);
    put("2805", hallConfig.JIXIANG_ELEVEN5_CLOSED_KEY);
    }
    }
