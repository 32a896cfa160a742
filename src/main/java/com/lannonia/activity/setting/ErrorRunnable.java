package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 排列三 draw notices: the chosen state becomes the group's status and its
 * pending "pl3kj_<status>" setting.
 */
class ErrorRunnable implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	ErrorRunnable(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.pl3Status = PushGroupStatus.apply(group, checkedId);
		activity.pl3PendingTag = "pl3kj_" + activity.pl3Status;
	}
}
