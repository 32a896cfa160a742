package com.lannonia.activity.lottery.jc.analysis;

import android.widget.TabHost;

/**
 * AnalysisZqOddsDetailActivity's 赔率详情 / 同赔分析 tabs. Both tabs are filled by the one reply, so a
 * tab change asks for nothing.
 */
class TabChangeListener implements TabHost.OnTabChangeListener {

	final AnalysisZqOddsDetailActivity activity;

	TabChangeListener(AnalysisZqOddsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
	}
}
