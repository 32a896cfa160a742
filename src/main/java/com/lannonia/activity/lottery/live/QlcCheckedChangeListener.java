package com.lannonia.activity.lottery.live;

import com.lannonia.component.live.SelectorButton;

/**
 * The league filter of FootBallScoresActivity was confirmed: the page shows the ticked leagues, or
 * all when none is ticked.
 */
class QlcCheckedChangeListener implements SelectorButton.OnButtonClickListener {
	final FootBallScoresActivity activity;

	QlcCheckedChangeListener(FootBallScoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int index) {
		activity.refreshAdapter(!FootBallScoresActivity.leagueFilter.isEmpty());
	}
}
