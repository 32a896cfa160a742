package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 大乐透 draw notices: the chosen state becomes the group's status and its
 * pending "dltkj_<status>" setting.
 */
class BindPayListener implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	BindPayListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.dltStatus = PushGroupStatus.apply(group, checkedId);
		activity.dltPendingTag = "dltkj_" + activity.dltStatus;
	}
}
