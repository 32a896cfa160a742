package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Tagline per game key, for the same twelve keys as the activity and icon maps.
 */
class GoldLotteryManager$4 extends HashMap<String, String> {
    final GoldLotteryManager this$0;

    GoldLotteryManager$4(GoldLotteryManager this$0) {
    super();
    this.this$0 = this$0;
    put("jczq", "赛前截期通宵玩");
    put("jclq", "猜胜负高中奖");
    put("1001", "单注奖金500万");
    put("2007", "10分钟一期");
    put("2001", "3金币博千万");
    put("2009", "轻松玩牌也赚钱");
    put("1009", "玩骰子轻松上手");
    put("1804", "火热高频游戏");
    put("jzdg", "比分进球猜单场");
    put("1007", "120期通宵玩");
    put("2801", "截至凌晨2点");
    put("jldg", "猜分数赢大奖");
    }
    }
