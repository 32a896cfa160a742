package com.lannonia.activity.lottery.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The end of BasketBallDirectBroadCast's 60 s period: starts the next one and loads the match
 * again.
 */
class BasketBallUiHandler extends Handler {
	final BasketBallDirectBroadCast activity;

	BasketBallUiHandler(BasketBallDirectBroadCast activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dataService.startCountDown(60L, activity.liveTag);
		activity.loadAllData();
	}
}
