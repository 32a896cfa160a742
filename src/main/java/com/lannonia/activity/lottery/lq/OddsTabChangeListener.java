/*
 * Moves the underline between LqExplainActivity's two odds tabs whenever the sub tab host
 * switches.
 */
package com.lannonia.activity.lottery.lq;

import android.view.View;
import android.widget.TabHost;

/**
 * LqExplainActivity's 赔率数据 / 凯利指数 tabs: the current tab's title is underlined.
 */
class OddsTabChangeListener implements TabHost.OnTabChangeListener {

	final LqExplainActivity activity;

	OddsTabChangeListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// The index comes from the tab host, not from tabId; INVISIBLE hides a line but keeps its
		// space.
		int index = activity.subTabHost.getCurrentTab();
		activity.oddsTabOneLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
		activity.oddsTabTwoLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
	}
}
