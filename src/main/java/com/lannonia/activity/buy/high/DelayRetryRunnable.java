package com.lannonia.activity.buy.high;

/**
 * Asks for the current batch again (posted by scheduleRetry once a batch has closed).
 */
class DelayRetryRunnable implements Runnable {
	final IntelligentTrackingNumber owner;

	DelayRetryRunnable(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.requestBatchCode();
	}
}
