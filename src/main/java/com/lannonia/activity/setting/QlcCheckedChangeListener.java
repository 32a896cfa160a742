package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 七乐彩 draw notices: the chosen state becomes the group's status and its
 * pending "qlckj_<status>" setting.
 */
class QlcCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	QlcCheckedChangeListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.qlcStatus = PushGroupStatus.apply(group, checkedId);
		activity.qlcPendingTag = "qlckj_" + activity.qlcStatus;
	}
}
