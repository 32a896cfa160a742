package com.lannonia.activity.lottery.jc.zq;

import android.widget.TabHost;

import constants.AnalysisConstants;

/**
 * ZqExplainActivity's score tabs (总, 主场, 客场): a tab's table is fetched while its flag is set.
 */
class ScoreTabChangeListener implements TabHost.OnTabChangeListener {

	/** The request tags of the three tables, which the screen's reply handler matches. */
	static final String[] SCORE_TAGS = { "allScore", "homeScore", "guestScore" };

	final ZqExplainActivity activity;

	ScoreTabChangeListener(ZqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		int index = Integer.parseInt(tabId.substring("tab".length()));
		activity.subTabIndex = index;
		activity.tabIndexMap.put("subTabIndex", index);
		if (activity.subTabNeedsLoading[index]) {
			fetch(activity, index);
		}
	}

	/** The table of score type index + 1 (1 all, 2 home, 3 away games). */
	static void fetch(ZqExplainActivity activity, int index) {
		activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
		activity.analysisDataService.fetchAnalysisSimple(AnalysisConstants.ANALYSIS_COMMAND, AnalysisConstants.RANKING_TYPE,
				activity.lotteryTypeStr, activity.eventKey, String.valueOf(index + 1), SCORE_TAGS[index]);
	}
}
