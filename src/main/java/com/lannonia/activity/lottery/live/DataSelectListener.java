package com.lannonia.activity.lottery.live;

import com.lannonia.component.viewpager.SelectWindow;

/**
 * A day or issue picked in FootBallLiveActivity's date window: the live list of that day.
 */
class DataSelectListener implements SelectWindow.OnSelectListener {
	final FootBallLiveActivity activity;
	final String selectTag;

	DataSelectListener(FootBallLiveActivity activity, String selectTag) {
		this.activity = activity;
		this.selectTag = selectTag;
	}

	@Override
	public void onSelect(int index) {
		activity.dateIndex = index;
		activity.firstVisible = 0;
		activity.updateDateParam();
		activity.currentDateLabel.setText(activity.dateLists[activity.sportIndex][index]);
		activity.updateSelectedDate();
		activity.loadCurrentScores(activity.getScoresListKey(), false);
	}
}
