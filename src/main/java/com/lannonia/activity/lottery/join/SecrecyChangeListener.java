package com.lannonia.activity.lottery.join;

import android.widget.RadioGroup;

import com.lannonia.prize.R;

/**
 * Who may see the plan's numbers: "0" everyone, "1" those who joined, "2" everyone after the
 * deadline.
 */
class SecrecyChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final JoinActivity activity;

	SecrecyChangeListener(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.participateRadio) {
			activity.visibilityType = "1";
		} else if (checkedId == R.id.overVisibleRadio) {
			activity.visibilityType = "2";
		} else {
			activity.visibilityType = "0";
		}
	}
}
