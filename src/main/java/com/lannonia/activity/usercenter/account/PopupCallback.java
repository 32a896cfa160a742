package com.lannonia.activity.usercenter.account;

import com.lannonia.component.SlidingView;

/**
 * PersonalCenterActivity's page title tapped again: the record page (1) loads the records anew.
 */
class PopupCallback implements SlidingView.SlidingViewListener {

	private final PersonalCenterActivity activity;

	PopupCallback(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		if (position == 1) {
			activity.loadExpertRecords();
		}
	}
}
