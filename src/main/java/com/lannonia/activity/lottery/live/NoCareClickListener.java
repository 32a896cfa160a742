package com.lannonia.activity.lottery.live;

import android.view.View;

/**
 * A tap on the watched list's "no network" page loads the watched matches again.
 */
class NoCareClickListener implements View.OnClickListener {
	final FootBallLiveActivity activity;

	NoCareClickListener(FootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadMyCareScores(activity.careListKey + activity.sportCode, false);
	}
}
