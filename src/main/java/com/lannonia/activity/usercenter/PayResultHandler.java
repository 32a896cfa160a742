package com.lannonia.activity.usercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The 支付宝 payment's answer on the main thread: a paid one finishes the recharge
 * (onPayFinished); the status query on the next resume tells the server's outcome either way.
 */
class PayResultHandler extends Handler {

	static final int PAID = 1;
	static final int NOT_PAID = 0;

	private final RechargeActivity activity;

	PayResultHandler(RechargeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PAID) {
			activity.onPayFinished();
		}
	}
}
