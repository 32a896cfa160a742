package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Subtitle per position. Top keys are present with empty text, so lookups on them return an empty
 * string rather than null.
 */
class FormatSettingManager$4 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$4(FormatSettingManager this$0) {
    super();
    this.this$0 = this$0;
    put("top_position_one", "");
    put("top_position_two", "");
    put("top_position_three", "");
    put("top_position_four", "");
    put("bottom_position_one", "焦点比赛有奖竞猜");
    put("bottom_position_two", "赛事数据宝典");
    put("bottom_position_three", "全线加奖更刺激");
    }
    }
