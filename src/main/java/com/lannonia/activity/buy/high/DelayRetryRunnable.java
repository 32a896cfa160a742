package com.lannonia.activity.buy.high;

import java.util.Arrays;

/**
 * Asks for the current batch again (posted by scheduleRetry once a batch has closed); its answer
 * asks for the plans again, from the new batch on.
 */
class DelayRetryRunnable implements Runnable {
	final IntelligentTrackingNumber owner;

	DelayRetryRunnable(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.trackEnabled = true;
		Arrays.fill(owner.tabNeedsLoading, true);
		owner.requestBatchCode();
	}
}
