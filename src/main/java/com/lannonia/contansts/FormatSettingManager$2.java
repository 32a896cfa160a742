package com.lannonia.contansts;

import java.util.HashMap;

/**
 * Target string per position. Three values copy AppConstants fields when the map is built, so
 * reassigning those fields later does not change these entries.
 */
class FormatSettingManager$2 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$2(FormatSettingManager this$0) {
    super();
    this.this$0 = this$0;
    put("top_position_one", "qmcai://noticemain");
    put("top_position_two", AppConstants.qiandaoUrl);
    put("top_position_three", "qmcai://footballscoresactivity");
    put("top_position_four", "qmcai://actionActivity");
    put("bottom_position_one", AppConstants.franceSingleUrl);
    put("bottom_position_two", AppConstants.leagueListUrl);
    put("bottom_position_three", "qmcai://goldLottery");
    }
    }
