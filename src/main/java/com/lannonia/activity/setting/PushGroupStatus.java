package com.lannonia.activity.setting;

import android.widget.RadioGroup;

import com.lannonia.prize.R;

/**
 * One draw-notice group of PushSettingActivity: its buttons are 全开, 半开 and 全关, the statuses
 * "1", "-1" and "0", and the group's background shows the status.
 */
final class PushGroupStatus {

	private static final String[] STATUSES = { "1", "-1", "0" };
	private static final int[] BACKGROUNDS = { R.drawable.all_open_bg, R.drawable.mid_open_bg, R.drawable.all_colse_bg };

	private PushGroupStatus() {
	}

	/** The status of the checked button; the group's background is set to match. */
	static String apply(RadioGroup group, int checkedId) {
		int index = group.indexOfChild(group.findViewById(checkedId));
		group.setBackgroundResource(BACKGROUNDS[index]);
		return STATUSES[index];
	}
}
