/*
 * Runnable whose every run asks HappyTenMin to refresh the current issue.
 */
package com.lannonia.activity.lottery.kl10f;

class HappyTenMinRefreshTask implements Runnable {
	final HappyTenMin happyTenMin;

	HappyTenMinRefreshTask(HappyTenMin happyTenMin) {
		this.happyTenMin = happyTenMin;
	}

	@Override
	public void run() {
		happyTenMin.refreshIssue();
	}
}
