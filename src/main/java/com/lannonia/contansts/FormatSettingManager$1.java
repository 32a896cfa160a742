package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Title per position key. The same seven keys, four top and three bottom, are used by the other
 * position maps.
 */
class FormatSettingManager$1 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$1(FormatSettingManager this$0) {
    super();
    this.this$0 = this$0;
    put("top_position_one", "开奖信息");
    put("top_position_two", "每日签到");
    put("top_position_three", "比分直播");
    put("top_position_four", "精彩活动");
    put("bottom_position_one", "单场竞猜");
    put("bottom_position_two", "资料库");
    put("bottom_position_three", "金币盘");
    }
    }
