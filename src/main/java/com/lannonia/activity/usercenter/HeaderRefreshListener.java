/*
 * Reloads the order in MoneyDetailCommonActivity when the user pulls the list down.
 */
package com.lannonia.activity.usercenter;

import com.lannonia.component.refeshlistview.PullToRefreshView;

/**
 * MoneyDetailCommonActivity's pull to refresh: the order is loaded again.
 */
class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {

	private final MoneyDetailCommonActivity activity;

	HeaderRefreshListener(MoneyDetailCommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The view passed in is not used.
		activity.loadOrderData();
	}
}
