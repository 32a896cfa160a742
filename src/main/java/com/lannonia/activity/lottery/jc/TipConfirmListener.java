/*
 * Only OK acts, calling goBindPayPassword on the order activity; cancel and dismiss do nothing and
 * leave the screen as it is.
 */
package com.lannonia.activity.lottery.jc;

import com.lannonia.component.CommonPopWindow;

/** The bind-pay-password prompt: 确定 opens the binding screen. */
class TipConfirmListener implements CommonPopWindow.OnPopClickListener {
	final JCOrdersActivity activity;

	TipConfirmListener(JCOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.goBindPayPassword();
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
