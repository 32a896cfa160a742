package com.lannonia.activity.buy.high;

import com.lannonia.component.CommonPopWindow;

/**
 * The pop-up of a bet refused for a short balance (error 1002): confirm goes to recharge, or to
 * the gold exchange in gold mode.
 */
class InfoConfirmListener implements CommonPopWindow.OnPopClickListener {
	final IntelligentTrackingNumber owner;

	InfoConfirmListener(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void OnOkClick() {
		if (owner.goldLottery) {
			owner.openGoldOrder();
		} else {
			owner.openRecharge();
		}
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
