package com.lannonia.activity.usercenter;

/**
 * The 支付宝 (alipaySecurity) payment of the recharge screen's payInfo. No 支付宝 SDK is in the
 * build, so it pays nothing and hands payHandler the "not paid" answer.
 */
class PayRunnable implements Runnable {

	private final RechargeActivity activity;

	PayRunnable(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.payHandler.obtainMessage(PayResultHandler.NOT_PAID, activity.payInfo).sendToTarget();
	}
}
