package com.lannonia.activity.usercenter;

import com.lannonia.component.refeshlistview.PullRefreshLoadListView;

/**
 * MoneyDetailActivity's list pulls: a refresh reloads the first page, a load asks for the next one.
 */
class PullRefreshListener implements PullRefreshLoadListView.IXListViewListener {

	private final MoneyDetailActivity activity;

	PullRefreshListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.requestMoneyDetail();
	}

	@Override
	public void onLoadMore() {
		activity.loadNextPending = true;
		activity.reloadPending = true;
		activity.loadNextPage();
	}
}
