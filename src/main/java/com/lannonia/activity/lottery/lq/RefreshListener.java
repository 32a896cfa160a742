/*
 * Reloads the page LqExplainActivity currently shows, chosen by its mainPostion, with refresh set
 * to true.
 */
package com.lannonia.activity.lottery.lq;

import com.lannonia.component.refeshlistview.PullToRefreshLayout;

/**
 * LqExplainActivity's pull to refresh: the shown page's data again from the server.
 */
class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final LqExplainActivity activity;

	RefreshListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout layout) {
		switch (activity.mainPostion) {
		case 1:
			activity.loadZhanJi(true);
			break;
		case 2:
			activity.loadRank(true);
			break;
		case 3:
			// Reloads the odds of whichever detail mode is selected.
			ConfirmDialogListener.loadOdds(activity, true);
			break;
		default:
			// Page 0 and any other position fall back to the analysis data.
			activity.loadAnalysisData(true);
		}
	}
}
