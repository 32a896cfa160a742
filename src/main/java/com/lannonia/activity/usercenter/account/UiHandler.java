package com.lannonia.activity.usercenter.account;

import com.lannonia.component.SlidingView;

/**
 * PersonalCenterActivity's page change: the record page (1) loads the records each time it is shown.
 */
class UiHandler implements SlidingView.SlidingViewListener {

	private final PersonalCenterActivity activity;

	UiHandler(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		if (position == 1) {
			activity.loadExpertRecords();
		}
	}
}
