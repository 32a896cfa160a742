package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 七星彩 draw notices: the chosen state becomes the group's status and its
 * pending "qxckj_<status>" setting.
 */
class QxcCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	QxcCheckedChangeListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.qxcStatus = PushGroupStatus.apply(group, checkedId);
		activity.qxcPendingTag = "qxckj_" + activity.qxcStatus;
	}
}
