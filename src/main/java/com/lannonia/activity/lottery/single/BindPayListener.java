package com.lannonia.activity.lottery.single;

import com.lannonia.component.BalanceDialog;
import com.lannonia.util.EncryptHelper;

/** 确认支付 in the balance dialog: the bet goes out with the pay password. */
class BindPayListener implements BalanceDialog.OnConfirmListener {
	final SingleOrderActivity activity;

	BindPayListener(SingleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String password) {
		activity.encPassword = EncryptHelper.encrypt(password);
		activity.submitOrder(true);
	}

	@Override
	public void onCancel() {
	}
}
