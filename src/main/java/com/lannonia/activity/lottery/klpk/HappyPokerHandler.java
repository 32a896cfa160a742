/*
 * Drives HappyPoker's issue title and mm:ss countdown from message codes 1 to 3. Each message ends
 * by rescheduling countDownTask, so the handler keeps the tick going.
 */
package com.lannonia.activity.lottery.klpk;

import android.os.Handler;
import android.os.Message;

import com.lannonia.util.DensityUtils;

class HappyPokerHandler extends Handler {
	final HappyPoker happyPoker;

	HappyPokerHandler(HappyPoker happyPoker) {
		this.happyPoker = happyPoker;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			// Codes other than 1 to 3 match no case but still reach the reschedule below.
			switch (message.what) {
			// Code 1 writes a fixed title and 00:00 and does not read batchCode.
			case 1:
				happyPoker.issueTitleText.setText("\u83B7\u53D6\u671F\u53F7\u5931\u8D25");
				happyPoker.countdownText.setText("00:00");
				break;

			// The title keeps only the last two characters of batchCode, e.g. 00317 gives 17. A
			// null or empty code yields just the fixed text, and a one-character code throws into
			// the catch, which skips the reschedule.
			case 2:
				happyPoker.issueTitleText
						.setText((new StringBuilder())
								.append("\u8DDD")
								.append(happyPoker.batchCode == null
										|| "".equals(happyPoker.batchCode) ? ""
										: happyPoker.batchCode.substring(
												happyPoker.batchCode.length() - 2))
								.append("\u671F\u622A\u6B62").toString());
				happyPoker.countdownText.setText("00:00");
				// After the title, code 2 resets for the new issue, recounts bets and shows a
				// dialog.
				happyPoker.resetForNewIssue();
				happyPoker.updateBetCount(happyPoker.areaNums, happyPoker.betMode);
				happyPoker.showIssueChangedDialog("温馨提示", "继续选号");
				break;

			case 3:
				happyPoker.issueTitleText
						.setText((new StringBuilder())
								.append("\u8DDD")
								.append(happyPoker.batchCode == null
										|| "".equals(happyPoker.batchCode) ? ""
										: happyPoker.batchCode.substring(
												happyPoker.batchCode.length() - 2))
								.append("\u671F\u622A\u6B62").toString());
				// Minutes are remainSeconds / 60 and seconds are remainSeconds % 60, e.g. 61 gives
				// 1 and 1 before toTwoDigits.
				happyPoker.countdownText.setText((new StringBuilder())
						.append(DensityUtils.toTwoDigits(happyPoker.remainSeconds / 60))
						.append(":")
						.append(DensityUtils.toTwoDigits(happyPoker.remainSeconds % 60)).toString());
				break;
			}
			happyPoker.publicMethod.scheduleCountDown(happyPoker.countDownTask);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
