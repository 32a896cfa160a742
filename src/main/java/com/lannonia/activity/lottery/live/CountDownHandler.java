/*
 * A main-thread Handler. On any message it restarts a 60-second countdown and reloads the football
 * list of whichever activity it was built with.
 */
package com.lannonia.activity.lottery.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The end of a score list's 60 s period: starts the next period and reloads the list shown.
 */
class CountDownHandler extends Handler {
	final FootBallLiveActivity footBallLive;
	final FootBallScoresActivity footBallScores;

	CountDownHandler(FootBallLiveActivity footBallLive) {
		super(Looper.getMainLooper());
		this.footBallLive = footBallLive;
		// Each constructor sets exactly one of the two fields; handleMessage checks footBallLive
		// to choose.
		this.footBallScores = null;
	}

	CountDownHandler(FootBallScoresActivity footBallScores) {
		super(Looper.getMainLooper());
		this.footBallLive = null;
		this.footBallScores = footBallScores;
	}

	@Override
	public void handleMessage(Message msg) {
		if (footBallLive != null) {
			// Clears the stopped flag before restarting the 60 s period.
			footBallLive.countDownService.setStopped(false);
			footBallLive.countDownService.startCountDown(60L, footBallLive.countDownKey);
			// Tab 0 reloads the live scores. Any other tab reloads the watched list, keyed by the
			// care list key plus the sport code.
			if (footBallLive.tabIndex == 0) {
				footBallLive.loadCurrentScores(footBallLive.getScoresListKey(), false);
			} else {
				footBallLive.loadMyCareScores(footBallLive.careListKey + footBallLive.sportCode, false);
			}
		} else {
			footBallScores.countDownService.setStopped(false);
			footBallScores.countDownService.startCountDown(60L, footBallScores.countDownKey);
			footBallScores.loadTabData();
		}
	}
}
