package com.lannonia.contansts;

import com.lannonia.prize.R;

import java.util.HashMap;

/**
 * Drawable resource id per position, boxed as Integer. A key missing here returns null, which
 * throws if unboxed straight to int.
 */
class FormatSettingManager$3 extends HashMap<String, Integer> {
    final FormatSettingManager this$0;

    FormatSettingManager$3(FormatSettingManager this$0) {
    super();
    this.this$0 = this$0;
    put("top_position_one", R.drawable.image_kjxx);
    put("top_position_two", R.drawable.image_mrqd);
    put("top_position_three", R.drawable.image_bf);
    put("top_position_four", R.drawable.image_jchd);
    put("bottom_position_one", R.drawable.lottery_jc_information);
    put("bottom_position_two", R.drawable.lottery_database);
    put("bottom_position_three", R.drawable.lottery_gold_plant);
    }
    }
