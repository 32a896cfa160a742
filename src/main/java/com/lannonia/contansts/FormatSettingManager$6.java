package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Short code per position, keyed by the same seven names as the title, target and icon maps.
 */
class FormatSettingManager$6 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$6(FormatSettingManager this$0) {
    super();
    this.this$0 = this$0;
    put("top_position_one", "kjxx");
    put("top_position_two", "mrqd");
    put("top_position_three", "bfzb");
    put("top_position_four", "jchd");
    put("bottom_position_one", "jczx");
    put("bottom_position_two", "zlk");
    put("bottom_position_three", "jbp");
    }
    }
