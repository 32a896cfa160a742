package com.lannonia.activity.lottery.live;

import com.lannonia.component.live.SelectorButton;

/**
 * A day or issue picked in FootBallScoresActivity's time selector: the list of that day or issue.
 */
class QxcCheckedChangeListener implements SelectorButton.OnButtonClickListener {
	final FootBallScoresActivity activity;

	QxcCheckedChangeListener(FootBallScoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int index) {
		activity.selectedIndex = index;
		activity.isFirstLoad = false;
		activity.updateSelectedMatch();
		activity.loadTabData();
	}
}
