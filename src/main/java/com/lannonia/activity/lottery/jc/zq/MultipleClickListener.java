package com.lannonia.activity.lottery.jc.zq;

import com.lannonia.component.refeshlistview.PullToRefreshLayout;

/**
 * ZqExplainActivity's pull to refresh: the shown page's data again from the server (the analysis
 * on the other pages).
 */
class MultipleClickListener implements PullToRefreshLayout.OnRefreshListener {

	final ZqExplainActivity activity;

	MultipleClickListener(ZqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout layout) {
		if (activity.mainPostion == 1) {
			ScoreTabChangeListener.fetch(activity, activity.subTabIndex);
		} else if (activity.mainPostion == 2) {
			OddsTopCheckedListener.fetch(activity, java.util.Arrays.asList(OddsTopCheckedListener.DETAIL_TYPES).indexOf(activity.detailType), true);
		} else {
			activity.loadAnalysisData(true);
		}
	}
}
