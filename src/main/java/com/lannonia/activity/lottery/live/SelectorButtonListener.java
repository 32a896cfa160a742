package com.lannonia.activity.lottery.live;

import com.lannonia.component.live.SelectorButton;

/**
 * The league filter of FootBallLiveActivity was confirmed: the live list shows the ticked leagues,
 * or all when none is ticked.
 */
class SelectorButtonListener implements SelectorButton.OnButtonClickListener {
	final FootBallLiveActivity activity;

	SelectorButtonListener(FootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int index) {
		activity.refreshCurrentAdapter(!FootBallLiveActivity.leagueFilter.isEmpty());
	}
}
