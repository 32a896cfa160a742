/*
 * Maps each of the 43 hall codes to a drawable resource id from the generated R class, boxed to
 * Integer when put. No entry depends on the hallConfig passed in, so every construction yields the
 * same content.
 */
package com.lannonia.contansts;

import com.lannonia.prize.R;

import java.util.HashMap;

/**
 * Icon id per lottery code, for every code in allLotnoList. buildLotteryItem reads it
 * directly; getLotteryIconRes checks the football, basketball, single-match and cup codes first.
 */
class LotteryIconMap extends HashMap<String, Integer> {
    final LotteryHallConfig hallConfig;

    LotteryIconMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    // A code not listed, such as "jldg", gets null from get, and unboxing that null to int would
    // throw NullPointerException.
    put("jczq", R.drawable.lottery_icon_jczq);
    put("jclq", R.drawable.lottery_icon_lq);
    put("jzdg", R.drawable.lottery_icon_jczq_danguan);
    put("2007", R.drawable.lottery_icon_shandong_11x5);
    put("1001", R.drawable.lottery_icon_ssq);
    put("2001", R.drawable.lottery_icon_lotto);
    put("2802", R.drawable.lottery_icon_sh_11_5);
    put("2801", R.drawable.lottery_icon_xj_11_5);
    put("4002", R.drawable.lottery_icon_rx9);
    put("1002", R.drawable.lottery_icon_fc3d);
    put("4001", R.drawable.lottery_icon_sfc);
    put("2002", R.drawable.lottery_icon_pl3);
    put("2004", R.drawable.lottery_icon_qxc);
    put("2003", R.drawable.lottery_icon_pl5);
    put("1003", R.drawable.lottery_icon_qlc);
    put("1008", R.drawable.lottery_icon_ah_k3);
    put("2006", R.drawable.lottery_icon_gd_11_5);
    put("1009", R.drawable.lottery_icon_new_k3);
    put("1804", R.drawable.lottery_icon_kl10f);
    put("1805", R.drawable.lottery_icon_new_kl10f);
    put("2009", R.drawable.lottery_icon_klpk);
    put("1007", R.drawable.lottery_icon_ssc);
    put("coupon", R.drawable.lottery_icon_coupon);
    put("caselot", R.drawable.lottery_icon_hemai);
    put("bjdc", R.drawable.lottery_icon_single);
    put("11x5", R.drawable.lottery_icon_11x5);
    put("2803", R.drawable.lottery_icon_jc_11_5);
    put("2804", R.drawable.lottery_icon_xy_11_5);
    put("1010", R.drawable.lottery_icon_hl_k3);
    put("1011", R.drawable.lottery_icon_xy_k3);
    // Series codes such as "k3" and "ssc" have series icons of their own (lottery_icon_k3,
    // lottery_icon_ssc_series), apart from member icons such as lottery_icon_new_k3 for "1009".
    put("k3", R.drawable.lottery_icon_k3);
    put("kl10", R.drawable.lottery_icon_kl10);
    put("gyj", R.drawable.lottery_icon_eurocup);
    put("5006", R.drawable.lottery_icon_sfgg);
    put("1012", R.drawable.lottery_icon_hy_k3);
    put("1013", R.drawable.lottery_icon_new_ssc);
    put("1014", R.drawable.lottery_icon_kx_ssc);
    put("ssc", R.drawable.lottery_icon_ssc_series);
    put("adddelButton", R.drawable.lottery_icon_adddel);
    put("1806", R.drawable.lottery_icon_hl_kl10f);
    put("1807", R.drawable.lottery_icon_jc_kl10f);
    put("2806", R.drawable.lottery_icon_hy_11_5);
    put("2805", R.drawable.lottery_icon_jx_11_5);
    }
    }
