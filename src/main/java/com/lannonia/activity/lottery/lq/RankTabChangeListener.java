package com.lannonia.activity.lottery.lq;

import android.widget.TabHost;

/**
 * LqExplainActivity's ranking tabs: the current one is kept as the screen's sub-tab index.
 */
class RankTabChangeListener implements TabHost.OnTabChangeListener {

	final LqExplainActivity activity;

	RankTabChangeListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.subTabIndex = activity.rankTabHost.getCurrentTab();
		activity.tabIndexMap.put("subTabIndex", activity.subTabIndex);
	}
}
