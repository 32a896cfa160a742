/*
 * Routes the popup's three callbacks for SingleOrderActivity; only the OK button acts, and cancel
 * or dismiss leave the order unchanged.
 */
package com.lannonia.activity.lottery.single;

import com.lannonia.component.CommonPopWindow;

/** The bind-pay-password prompt: 确定 opens the binding screen. */
class ConfirmDialogListener implements CommonPopWindow.OnPopClickListener {
	final SingleOrderActivity activity;

	ConfirmDialogListener(SingleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.openBindPayActivity();
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
