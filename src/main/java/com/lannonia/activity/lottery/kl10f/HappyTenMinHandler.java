/*
 * Refreshes HappyTenMin's top-bar lottery time for message codes 1 to 3, passing the code itself
 * to formatLotteryTime. It then reschedules countDownTask after every message, including unknown
 * codes.
 */
package com.lannonia.activity.lottery.kl10f;

import android.os.Handler;
import android.os.Message;

class HappyTenMinHandler extends Handler {
	final HappyTenMin happyTenMin;

	HappyTenMinHandler(HappyTenMin happyTenMin) {
		this.happyTenMin = happyTenMin;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 1:
				happyTenMin.topLayout.setLotteryTime(happyTenMin.publicMethod
						.formatLotteryTime(1, happyTenMin.batchCode, happyTenMin.remainSeconds, happyTenMin.lotteryNo));
				break;

			// Code 2 also resets for a new issue, recomputes the bet count from areaNums and
			// betMode, and shows a dialog.
			case 2:
				happyTenMin.topLayout.setLotteryTime(happyTenMin.publicMethod
						.formatLotteryTime(2, happyTenMin.batchCode, happyTenMin.remainSeconds, happyTenMin.lotteryNo));
				happyTenMin.resetForNewIssue();
				happyTenMin.updateBetCount(happyTenMin.areaNums, happyTenMin.betMode);
				happyTenMin.showIssueChangedDialog("温馨提示", "继续选号");
				break;

			case 3:
				happyTenMin.topLayout.setLotteryTime(happyTenMin.publicMethod
						.formatLotteryTime(3, happyTenMin.batchCode, happyTenMin.remainSeconds, happyTenMin.lotteryNo));
				break;

			   default:
				   break;
			}
			// An exception earlier in the try skips this call, so the countdown is not rescheduled
			// for that message.
			happyTenMin.publicMethod.scheduleCountDown(happyTenMin.countDownTask);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
