package com.lannonia.activity.lottery.join;

import com.lannonia.component.CommonPopWindow;

/**
 * The "bind a pay password first" window: confirm goes to binding.
 */
class PopWindowCallback implements CommonPopWindow.OnPopClickListener {

	private final JoinActivity activity;

	PopWindowCallback(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.goBindPay();
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
