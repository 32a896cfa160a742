package com.lannonia.activity.lottery.lq;

import android.widget.TabHost;

/**
 * LqExplainActivity's ranking tabs: the current one is kept as the screen's sub-tab index, and the
 * home or away ranking is fetched when its tab is shown.
 */
class RankTabChangeListener implements TabHost.OnTabChangeListener {

	/** The request tags of the league, home and away rankings, which the screen's reply handler matches. */
	static final String[] RANK_TAGS = { "rank", "homeRank", "guestRank" };

	final LqExplainActivity activity;

	RankTabChangeListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.subTabIndex = activity.rankTabHost.getCurrentTab();
		activity.tabIndexMap.put("subTabIndex", activity.subTabIndex);
		if (activity.subTabIndex > 0) {
			activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
			// type 2 ranks by home games, 3 by away games
			activity.lqAlysisDataService.getRankData(RANK_TAGS[activity.subTabIndex], activity.eventKey,
					String.valueOf(activity.subTabIndex + 1), false);
		}
	}
}
