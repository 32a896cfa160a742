package com.lannonia.activity.lottery.single;

import com.lannonia.component.BalanceDialog;

/** 确认支付 in the balance dialog: the bet goes out with the pay password. */
class BindPayListener implements BalanceDialog.OnConfirmListener {
	final SingleOrderActivity activity;

	BindPayListener(SingleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String password) {
		activity.encPassword = password;
		activity.submitOrder(true);
	}

	@Override
	public void onCancel() {
	}
}
