package com.lannonia.activity.lottery.live;

import com.lannonia.component.viewpager.SelectWindow;

/**
 * A sport picked in FootBallLiveActivity's sport window: its labels, then its list on the server's
 * default day or issue. The parent's filter entry hides for 中超 (index 3).
 */
class MatchSelectListener implements SelectWindow.OnSelectListener {
	final FootBallLiveActivity activity;
	final String selectTag;

	MatchSelectListener(FootBallLiveActivity activity, String selectTag) {
		this.activity = activity;
		this.selectTag = selectTag;
	}

	@Override
	public void onSelect(int index) {
		activity.sportIndex = index;
		activity.sportCode = activity.sportCodes[index];
		activity.dateIndex = 0;
		activity.firstVisible = 0;
		activity.firstLoad = true;
		activity.refreshTabLabels();
		activity.updateSelectedDate();
		activity.notifyParentActivity(index == 3);
		activity.loadCurrentScores(activity.getScoresListKey(), true);
	}
}
