package com.lannonia.activity.usercenter;

import com.lannonia.component.SlidingView;

/**
 * MoneyDetailActivity's tab change: the shown tab becomes the current one and loads its first page.
 */
class SlidingPageListener implements SlidingView.SlidingViewListener {

	private final MoneyDetailActivity activity;

	SlidingPageListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		activity.currentTab = position;
		activity.onTabSelected(position);
	}
}
