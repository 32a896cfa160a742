/*
 * Holds the Chinese display name for each of the 43 hall codes, set once at construction. No entry
 * depends on the hallConfig passed in.
 */
package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Display name per lottery code, for every code in allLotnoList. getLotteryTitle checks its
 * fixed football, basketball and single-match codes before this map.
 */
class LotteryNameMap extends HashMap<String, String> {
    final LotteryHallConfig hallConfig;

    LotteryNameMap(LotteryHallConfig hallConfig) {
    super();
    this.hallConfig = hallConfig;
    // Series codes carry the series name ("k3" -> "快三"), while members carry their full names
    // ("1009" -> "江苏快三"). A code not listed, such as "jldg", gets null from get.
    put("jczq", "竞彩足球");
    put("jclq", "竞彩篮球");
    put("jzdg", "竞足单关");
    put("2007", "山东11选5");
    put("1001", "双色球");
    put("2001", "大乐透");
    put("2802", "上海11选5");
    put("2801", "新疆11选5");
    put("4002", "任选九");
    put("1002", "福彩3D");
    put("4001", "胜负彩");
    put("2002", "排列三");
    put("2004", "七星彩");
    put("2003", "排列五");
    put("1003", "七乐彩");
    put("1008", "安徽快三");
    put("2006", "广东11选5");
    put("1009", "江苏快三");
    put("1804", "重庆快乐十分");
    put("1805", "新快乐十分");
    put("2009", "快乐扑克");
    put("1007", "重庆时时彩");
    // Codes such as "coupon" and "caselot" are named here in the same way as the lottery codes.
    put("coupon", "优惠券");
    put("caselot", "合买大厅");
    put("bjdc", "北京单场");
    put("11x5", "11选5");
    put("2803", "精彩11选5");
    put("2804", "幸运11选5");
    put("1010", "欢乐快三");
    put("1011", "幸运快三");
    put("k3", "快三");
    put("kl10", "快乐十分");
    put("gyj", "欧洲杯冠亚军");
    put("5006", "北单胜负过关");
    put("1012", "好运快三");
    put("1013", "新时时彩");
    put("1014", "开心时时彩");
    put("ssc", "时时彩");
    put("adddelButton", "添加彩种");
    put("1806", "欢乐十分");
    put("1807", "精彩十分");
    put("2806", "鸿运11选5");
    put("2805", "吉祥11选5");
    }
    }
