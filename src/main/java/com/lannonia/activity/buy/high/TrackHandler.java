package com.lannonia.activity.buy.high;

import android.os.Handler;
import android.os.Message;

/**
 * The chase-plan screen's UI messages. what 1/2/3: the current batch is on sale / closed /
 * counting down: its time is shown, the first one (and the first after a close) asks for the plan
 * from that batch on, also the adjusted plan on show, a closed batch is asked for again in 3 s.
 * what 4: an error reply (Bundle "message", "code") is shown.
 */
class TrackHandler extends Handler {
	final IntelligentTrackingNumber owner;

	TrackHandler(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 4) {
				owner.showErrorPopup("温馨提示", msg.getData().getString("message"));
				return;
			}
			owner.showTimeText(owner.publicMethod.formatLotteryTime(msg.what, owner.batchCode, owner.batchState, owner.lotNo));
			if (owner.trackEnabled) {
				owner.trackEnabled = false;
				owner.publicMethod.dismissDialog(owner.progressDialog);
				owner.progressDialog = null;
				owner.requestTrackUpdate(owner.isReadjustHidden());
			}
			if (msg.what == 2) {
				owner.scheduleRetry();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
