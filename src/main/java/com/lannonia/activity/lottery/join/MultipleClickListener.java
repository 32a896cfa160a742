package com.lannonia.activity.lottery.join;

import com.lannonia.component.CommonPopWindow;

/**
 * The "bind a pay password first" window of JoinDetailActivity: confirm goes to binding.
 */
class MultipleClickListener implements CommonPopWindow.OnPopClickListener {

	private final JoinDetailActivity activity;

	MultipleClickListener(JoinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.goToBindPay();
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
