package com.lannonia.activity.setting;

import android.widget.RadioGroup;

/**
 * PushSettingActivity's 双色球 draw notices: the chosen state becomes the group's status and its
 * pending "ssqkj_<status>" setting.
 */
class ConfirmClickListener implements RadioGroup.OnCheckedChangeListener {

	private final PushSettingActivity activity;

	ConfirmClickListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.ssqStatus = PushGroupStatus.apply(group, checkedId);
		activity.ssqPendingTag = "ssqkj_" + activity.ssqStatus;
	}
}
