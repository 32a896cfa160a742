package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 排列五 draw notices: the chosen state becomes the group's status and its
 * pending "pl5kj_<status>" setting.
 */
class Pl5CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	Pl5CheckedChangeListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.pl5Status = PushGroupStatus.apply(group, checkedId);
		activity.pl5PendingTag = "pl5kj_" + activity.pl5Status;
	}
}
