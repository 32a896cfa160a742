package com.lannonia.activity.lottery.live;

import com.lannonia.component.live.SelectorButton;
import com.lannonia.model.score.JCCurrentScoreDataBean;

import java.util.List;

/**
 * A day or issue picked in FootBallScoresActivity's time selector: the list of that day or issue;
 * the other pages' lists are emptied, so each loads that day or issue when it is shown.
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
		for (List<JCCurrentScoreDataBean> scores : activity.scoreDataByPage.values()) {
			scores.clear();
		}
		activity.loadTabData();
	}
}
