package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Page key per lottery code, from the page-key constants of LotteryHallConfig.
 */
class LotteryPageKeyMap extends HashMap<String, String> {
    final LotteryHallConfig this$0;

    LotteryPageKeyMap(LotteryHallConfig this$0) {
    super();
    this.this$0 = this$0;
    put("jczq", this$0.JCZ_PAGE_KEY);
    put("jclq", this$0.JCLQ_PAGE_KEY);
    put("jzdg", this$0.JCZDG_PAGE_KEY);
    put("2007", this$0.ELEVEN_YDJ_PAGE_KEY);
    put("1001", this$0.SSQ_PAGE_KEY);
    put("2001", this$0.DLT_PAGE_KEY);
    put("2802", this$0.SH11_PAGE_KEY);
    put("2801", this$0.XJ11_PAGE_KEY);
    put("4002", this$0.RXJ_PAGE_KEY);
    put("1002", this$0.FC3D_PAGE_KEY);
    put("4001", this$0.SFC_PAGE_KEY);
    put("2002", this$0.PL3_PAGE_KEY);
    put("2004", this$0.QXC_PAGE_KEY);
    put("2003", this$0.PL5_PAGE_KEY);
    put("1003", this$0.QLC_PAGE_KEY);
    put("1008", this$0.AHK3_PAGE_KEY);
    put("2006", this$0.GD11_PAGE_KEY);
    put("1009", this$0.JSK3_PAGE_KEY);
    put("1804", this$0.KLSF_PAGE_KEY);
    put("1805", this$0.NEWKLSF_PAGE_KEY);
    put("2009", this$0.HAPPY_POKER_PAGE_KEY);
    put("1007", this$0.SSC_PAGE_KEY);
    put("coupon", this$0.COUPON_PAGE_KEY);
    put("caselot", this$0.HEMAI_PAGE_KEY);
    put("bjdc", this$0.BEIDAN_PAGE_KEY);
    put("11x5", this$0.ELEVEN_SERIES_PAGE_KEY);
    put("2803", this$0.JINGCAI_ELEVEN5_PAGE_KEY);
    put("2804", this$0.LUCKY_ELEVEN5_PAGE_KEY);
    put("1010", this$0.HAPPYK3_PAGE_KEY);
    put("1011", this$0.LUCKK3_PAGE_KEY);
    put("k3", this$0.K3_SERIES_PAGE_KEY);
    put("kl10", this$0.KLSF_SERIES_PAGE_KEY);
    put("gyj", this$0.EUROCUP_PAGE_KEY);
    put("5006", this$0.WINLOSS_PASS_PAGE_KEY);
    put("1012", this$0.FORTUNEK3_PAGE_KEY);
    put("1013", this$0.NEWSSC_PAGE_KEY);
    put("1014", this$0.HAPPYSSC_PAGE_KEY);
    put("ssc", this$0.SSC_SERIES_PAGE_KEY);
    put("adddelButton", this$0.ADD_DEL_LOTNO_KEY);
    put("1806", this$0.HUANLESF_PAGE_KEY);
    put("1807", this$0.JINGCAISF_PAGE_KEY);
    put("2806", this$0.HONGYUN_ELEVEN5_PAGE_KEY);
    put("2805", this$0.JIXIANG_ELEVEN5_PAGE_KEY);
    }
    }
