/*
 * Builds, once at construction, the setting key for each of the same 43 codes as
 * HallLotnoLabelMap, in the same order. Each value is the code's page-key constant, read from the
 * given LotteryHallConfig, with "-hall" appended. The constants used match LotteryPageKeyMap code
 * for code, so each value here equals that map's value plus "-hall". The strings are fixed when
 * the map is built, so a later change on hallConfig does not reach them.
 */
package com.lannonia.contansts;

import java.util.LinkedHashMap;

/**
 * Hall setting key per lottery code in the "caizhongSetting" store: the page key plus
 * "-hall". "on" keeps the lottery in the hall; BuyActivity stores "on" for a key never stored.
 */
class HallSettingKeyMap extends LinkedHashMap<String, String> {
    final LotteryHallConfig hallConfig;

    HallSettingKeyMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    // If JCZ_PAGE_KEY held "x", "jczq" would map to "x-hall". A null constant would give the
    // string "null-hall" through Java string concatenation, not a null value.
    put("jczq", hallConfig.JCZ_PAGE_KEY + "-hall");
    put("jclq", hallConfig.JCLQ_PAGE_KEY + "-hall");
    put("jzdg", hallConfig.JCZDG_PAGE_KEY + "-hall");
    put("2007", hallConfig.ELEVEN_YDJ_PAGE_KEY + "-hall");
    put("1001", hallConfig.SSQ_PAGE_KEY + "-hall");
    put("2001", hallConfig.DLT_PAGE_KEY + "-hall");
    put("2802", hallConfig.SH11_PAGE_KEY + "-hall");
    put("2801", hallConfig.XJ11_PAGE_KEY + "-hall");
    put("4002", hallConfig.RXJ_PAGE_KEY + "-hall");
    put("1002", hallConfig.FC3D_PAGE_KEY + "-hall");
    put("4001", hallConfig.SFC_PAGE_KEY + "-hall");
    put("2002", hallConfig.PL3_PAGE_KEY + "-hall");
    put("2004", hallConfig.QXC_PAGE_KEY + "-hall");
    put("2003", hallConfig.PL5_PAGE_KEY + "-hall");
    put("1003", hallConfig.QLC_PAGE_KEY + "-hall");
    put("1008", hallConfig.AHK3_PAGE_KEY + "-hall");
    put("2006", hallConfig.GD11_PAGE_KEY + "-hall");
    put("1009", hallConfig.JSK3_PAGE_KEY + "-hall");
    put("1804", hallConfig.KLSF_PAGE_KEY + "-hall");
    put("1805", hallConfig.NEWKLSF_PAGE_KEY + "-hall");
    put("2009", hallConfig.HAPPY_POKER_PAGE_KEY + "-hall");
    put("1007", hallConfig.SSC_PAGE_KEY + "-hall");
    put("coupon", hallConfig.COUPON_PAGE_KEY + "-hall");
    put("caselot", hallConfig.HEMAI_PAGE_KEY + "-hall");
    put("bjdc", hallConfig.BEIDAN_PAGE_KEY + "-hall");
    // Series codes ("11x5", "k3", "kl10", "ssc") get their own setting keys, separate from the
    // keys of their members.
    put("11x5", hallConfig.ELEVEN_SERIES_PAGE_KEY + "-hall");
    put("2803", hallConfig.JINGCAI_ELEVEN5_PAGE_KEY + "-hall");
    put("2804", hallConfig.LUCKY_ELEVEN5_PAGE_KEY + "-hall");
    put("1010", hallConfig.HAPPYK3_PAGE_KEY + "-hall");
    put("1011", hallConfig.LUCKK3_PAGE_KEY + "-hall");
    put("k3", hallConfig.K3_SERIES_PAGE_KEY + "-hall");
    put("kl10", hallConfig.KLSF_SERIES_PAGE_KEY + "-hall");
    put("gyj", hallConfig.EUROCUP_PAGE_KEY + "-hall");
    put("5006", hallConfig.WINLOSS_PASS_PAGE_KEY + "-hall");
    put("1012", hallConfig.FORTUNEK3_PAGE_KEY + "-hall");
    put("1013", hallConfig.NEWSSC_PAGE_KEY + "-hall");
    put("1014", hallConfig.HAPPYSSC_PAGE_KEY + "-hall");
    put("ssc", hallConfig.SSC_SERIES_PAGE_KEY + "-hall");
    put("adddelButton", hallConfig.ADD_DEL_LOTNO_KEY + "-hall");
    put("1806", hallConfig.HUANLESF_PAGE_KEY + "-hall");
    put("1807", hallConfig.JINGCAISF_PAGE_KEY + "-hall");
    put("2806", hallConfig.HONGYUN_ELEVEN5_PAGE_KEY + "-hall");
    put("2805", hallConfig.JIXIANG_ELEVEN5_PAGE_KEY + "-hall");
    }
    }
