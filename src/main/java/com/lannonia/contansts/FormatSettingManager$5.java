package com.lannonia.contansts;

import java.util.HashMap;

/**
 * String flags, "0" or "1", and only top_position_two is "1". Compare them with equals, not as
 * numbers.
 */
class FormatSettingManager$5 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$5(FormatSettingManager this$0) {
    super();
    this.this$0 = this$0;
    put("top_position_one", "0");
    put("top_position_two", "1");
    put("top_position_three", "0");
    put("top_position_four", "0");
    put("bottom_position_one", "0");
    put("bottom_position_two", "0");
    put("bottom_position_three", "0");
    }
    }
