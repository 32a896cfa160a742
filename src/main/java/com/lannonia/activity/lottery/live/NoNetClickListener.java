package com.lannonia.activity.lottery.live;

import android.view.View;

/**
 * A tap on the live list's "no network" page loads the list again.
 */
class NoNetClickListener implements View.OnClickListener {
	final FootBallLiveActivity activity;

	NoNetClickListener(FootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadCurrentScores(activity.getScoresListKey(), false);
	}
}
