package com.lannonia.activity.notice;

/**
 * Asks for the draws again (the newest had no numbers yet).
 */
class RefreshTask implements Runnable {
	final DigitalNoticeChartActivity activity;

	RefreshTask(DigitalNoticeChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestChartData();
	}
}
