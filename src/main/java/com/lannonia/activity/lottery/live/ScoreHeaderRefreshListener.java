package com.lannonia.activity.lottery.live;

import com.lannonia.component.refeshlistview.PullToRefreshView;

/**
 * A pull on a FootBallScoresActivity page reloads the page's list.
 */
class ScoreHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
	final FootBallScoresActivity activity;

	ScoreHeaderRefreshListener(FootBallScoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		activity.loadTabData();
	}
}
