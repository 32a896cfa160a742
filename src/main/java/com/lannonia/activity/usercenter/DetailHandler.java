package com.lannonia.activity.usercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lannonia.model.ReturnBean;

/**
 * MoneyDetailCommonActivity's replies on the UI thread: 0 a score-countdown tick, 1 the countdown
 * done (the scores are asked again until every match is finished), 3 the order detail, 4 the
 * chase detail.
 */
class DetailHandler extends Handler {

	private final MoneyDetailCommonActivity activity;

	DetailHandler(MoneyDetailCommonActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!activity.allScoresFinished) {
				activity.fetchBetCodes();
			}
			break;
		case 3:
			MoneyDetailCommonActivity.dispatchOrderDetail(activity, (ReturnBean) msg.obj);
			activity.updateRecommendButton();
			activity.onRefreshDone();
			break;
		case 4:
			MoneyDetailCommonActivity.dispatchTrackDetail(activity, (ReturnBean) msg.obj);
			activity.onRefreshDone();
			break;
		default:
			break;
		}
	}
}
