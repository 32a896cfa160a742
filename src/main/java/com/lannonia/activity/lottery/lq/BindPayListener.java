/*
 * Routes the bind-pay-password popup's buttons to JcLqOrderActivity; only 确定 acts, and cancel or
 * dismiss change nothing on the order screen.
 */
package com.lannonia.activity.lottery.lq;

import com.lannonia.component.CommonPopWindow;

/** The bind-pay-password prompt: 确定 opens the binding screen. */
class BindPayListener implements CommonPopWindow.OnPopClickListener {
	final JcLqOrderActivity activity;

	BindPayListener(JcLqOrderActivity activity) {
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
