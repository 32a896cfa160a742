package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Display name per game key. This map also covers 3001–3011, so a name here does not mean an
 * activity or icon exists.
 */
class GoldLotteryManager$3 extends HashMap<String, String> {
    final GoldLotteryManager this$0;

    GoldLotteryManager$3(GoldLotteryManager this$0) {
    super();
    this.this$0 = this$0;
    put("1001", "我的金币双色球");
    put("2007", "金币11选5");
    put("1009", "金币快三");
    put("2009", "金币扑克");
    put("2001", "金币大乐透");
    put("1804", "金币十分");
    put("jczq", "金币足球");
    put("3010", "金币足球胜平负");
    put("3007", "金币足球比分");
    put("3009", "金币足球半全场");
    put("3011", "金币足球混合");
    put("3006", "金币足球让球胜平负");
    put("3008", "金币足球总进球");
    put("3005", "金币篮球混合");
    put("3001", "金币篮球胜负");
    put("3002", "金币篮球让分胜负");
    put("3003", "金币篮球胜分差");
    put("3004", "金币篮球大小分");
    put("jclq", "金币篮球");
    put("jzdg", "金币单关");
    put("1007", "金币夜场时时彩");
    put("2801", "金币夜场11选5");
    put("jldg", "篮球单关");
    }
    }
