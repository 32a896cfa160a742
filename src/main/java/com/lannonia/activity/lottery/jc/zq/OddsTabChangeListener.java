/*
 * On a tab change, stores the index parsed from the tab id on the activity and in
 * extraTabIndexMap. It underlines home for tab 0 and guest for tab 1.
 */
package com.lannonia.activity.lottery.jc.zq;

import android.view.View;
import android.widget.TabHost;

/**
 * ZqExplainActivity's 赔率数据 / 凯利指数 tabs: the current tab's title is underlined.
 */
class OddsTabChangeListener implements TabHost.OnTabChangeListener {

	final ZqExplainActivity activity;

	OddsTabChangeListener(ZqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// Tab ids must be "tab" followed by a number: "tab1" gives 1, and any other form throws
		// NumberFormatException.
		int index = Integer.parseInt(tabId.substring("tab".length()));
		activity.threeTabIndex = index;
		activity.extraTabIndexMap.put("threeTabIndex", index);
		activity.homeBelowLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
		activity.guestBelowLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
	}
}
