/*
 * Updates OldK3's issue title and countdown text for message codes 1 to 3. After every message,
 * including unknown codes, it reschedules countDownTask through scheduleCountDown, so each handled
 * message arms the next tick.
 */
package com.lannonia.activity.lottery.k3;

import android.os.Handler;
import android.os.Message;

import com.lannonia.util.DensityUtils;

class K3Handler extends Handler {
	final OldK3 oldK3;

	K3Handler(OldK3 oldK3) {
		this.oldK3 = oldK3;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			default:
				break;

			// Code 1 writes a fixed title and 00:00 and does not read batchCode.
			case 1: // '\001'
				oldK3.issueTitleText.setText("\u83B7\u53D6\u671F\u53F7\u5931\u8D25");
				oldK3.countdownText.setText("00:00");
				break;

			// Code 2 also resets the selection for a new issue, recounts bets from areaNums and
			// betMode, and shows a dialog. The title keeps only the last two characters of
			// batchCode, e.g. ABC12 gives 12, and none when it is null or empty.
			case 2: // '\002'
				oldK3.issueTitleText.setText((new StringBuilder()).append("\u8DDD").append(oldK3.batchCode == null || "".equals(oldK3.batchCode) ? "" : oldK3.batchCode.substring(oldK3.batchCode.length() - 2)).append("\u671F\u622A\u6B62").toString());
				oldK3.countdownText.setText("00:00");
				oldK3.resetForNewIssue();
				oldK3.updateBetCount(oldK3.areaNums, oldK3.betMode);
				oldK3.showIssueChangedDialog("温馨提示", "继续选号");
				break;

			case 3: // '\003'
				oldK3.issueTitleText.setText((new StringBuilder()).append("\u8DDD").append(oldK3.batchCode == null || "".equals(oldK3.batchCode) ? "" : oldK3.batchCode.substring(oldK3.batchCode.length() - 2)).append("\u671F\u622A\u6B62").toString());
				// Minutes are remainSeconds / 60 and seconds are remainSeconds % 60, each passed
				// through toTwoDigits; e.g. 125 gives 2 and 5.
				oldK3.countdownText.setText((new StringBuilder()).append(DensityUtils.toTwoDigits(oldK3.remainSeconds / 60)).append(":").append(DensityUtils.toTwoDigits(oldK3.remainSeconds % 60)).toString());
				break;
			}
			// A one-character batchCode makes substring throw, and the catch then skips this
			// reschedule.
			oldK3.publicMethod.scheduleCountDown(oldK3.countDownTask);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
