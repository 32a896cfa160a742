package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 福彩3D draw notices: the chosen state becomes the group's status and its
 * pending "fc3dkj_<status>" setting.
 */
class BalanceConfirmListener implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	BalanceConfirmListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.fc3dStatus = PushGroupStatus.apply(group, checkedId);
		activity.fc3dPendingTag = "fc3dkj_" + activity.fc3dStatus;
	}
}
