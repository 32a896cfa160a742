package com.lannonia.activity.lottery.live;

import android.view.View;
import android.widget.TabHost;

/**
 * Tab changes of the live score screens. On MatchScoresActivity the filter entry shows for the
 * basketball tab and for football unless it shows 中超 (index 3). On FootBallLiveActivity the tab's
 * underline moves and the tab's list (live scores "tab0" or watched matches "tab1") is loaded.
 */
class TabChangeListener implements TabHost.OnTabChangeListener {
	final MatchScoresActivity matchScores;
	final FootBallLiveActivity footBallLive;

	TabChangeListener(MatchScoresActivity matchScores) {
		this.matchScores = matchScores;
		this.footBallLive = null;
	}

	TabChangeListener(FootBallLiveActivity footBallLive) {
		this.matchScores = null;
		this.footBallLive = footBallLive;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (matchScores != null) {
			matchScores.setBatchCodeVisible("first".equals(tabId) && matchScores.getFootBallIndex() == 3);
		} else {
			footBallLive.tabIndex = "tab1".equals(tabId) ? 1 : 0;
			footBallLive.currentBelowLine.setVisibility(footBallLive.tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
			footBallLive.careBelowLine.setVisibility(footBallLive.tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
			if (footBallLive.tabIndex == 1) {
				footBallLive.loadMyCareScores(footBallLive.careListKey + footBallLive.sportCode, false);
			} else {
				footBallLive.loadCurrentScores(footBallLive.getScoresListKey(), false);
			}
		}
	}
}
