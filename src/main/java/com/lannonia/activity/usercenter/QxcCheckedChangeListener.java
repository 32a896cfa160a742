package com.lannonia.activity.usercenter;

import com.lannonia.component.SlidingView;

/**
 * MoneyDetailActivity's tab title tapped again: the shown tab reloads from its first page.
 */
class QxcCheckedChangeListener implements SlidingView.SlidingViewListener {

	private final MoneyDetailActivity activity;

	QxcCheckedChangeListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		activity.onTabSelected(position);
	}
}
