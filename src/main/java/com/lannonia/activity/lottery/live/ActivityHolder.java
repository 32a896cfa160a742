package com.lannonia.activity.lottery.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The end of NBABasketBallDirectBroadCast's 10 s period: starts the next one and loads the match
 * again (score, statistics and the commentary added since the last load).
 */
class ActivityHolder extends Handler {
	final NBABasketBallDirectBroadCast activity;

	ActivityHolder(NBABasketBallDirectBroadCast activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.countdownService.startCountDown(10L, activity.basketBallDirectRequest);
		activity.loadScores(false);
	}
}
