/*
 * Reloads FootBallLiveActivity's list for the current tab when the user pulls to refresh; loading
 * more does nothing.
 */
package com.lannonia.activity.lottery.live;

import com.lannonia.component.refeshlistview.PullRefreshLoadListView;

/**
 * A pull on FootBallLiveActivity's lists reloads the list of the tab shown.
 */
class RefreshLoadListener implements PullRefreshLoadListView.IXListViewListener {
	final FootBallLiveActivity activity;

	RefreshLoadListener(FootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Tab 0 is the live list. Any other index reloads the watched matches for the current
		// sport.
		if (activity.tabIndex == 0) {
			activity.loadCurrentScores(activity.getScoresListKey(), false);
		} else {
			activity.loadMyCareScores(activity.careListKey + activity.sportCode, false);
		}
	}

	@Override
	public void onLoadMore() {
	}
}
