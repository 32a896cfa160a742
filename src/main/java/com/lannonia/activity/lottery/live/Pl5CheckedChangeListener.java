package com.lannonia.activity.lottery.live;

import com.lannonia.component.live.SelectorButton;

/**
 * A lottery picked in FootBallScoresActivity's lottery selector: its list on the server's default
 * day or issue; the league filter hides for 中超.
 */
class Pl5CheckedChangeListener implements SelectorButton.OnButtonClickListener {
	final FootBallScoresActivity activity;

	Pl5CheckedChangeListener(FootBallScoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int index) {
		activity.typeIndex = index;
		activity.setSelectorVisible(index);
		activity.isFirstLoad = true;
		activity.selectedIndex = 0;
		activity.matchDate = "";
		activity.loadTabData();
	}
}
