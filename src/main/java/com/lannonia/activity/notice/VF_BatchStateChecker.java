package com.lannonia.activity.notice;

import com.lannonia.util.PublicMethod;

/**
 * Asks for the current batch again (after betting on one closed); its reply asks for the draws.
 */
class VF_BatchStateChecker implements Runnable {
	final DigitalNoticeChartActivity activity;

	VF_BatchStateChecker(DigitalNoticeChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lotteryService.requestCurrentBatchCode(activity.lotNo, PublicMethod.getBatchCodeType(activity.goldLottery),
				activity.logTag);
	}
}
