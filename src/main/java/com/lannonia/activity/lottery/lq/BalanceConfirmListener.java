package com.lannonia.activity.lottery.lq;

import com.lannonia.component.BalanceDialog;
import com.lannonia.util.EncryptHelper;

/** 确认支付 in the balance dialog: the bet goes out with the pay password. */
class BalanceConfirmListener implements BalanceDialog.OnConfirmListener {
	final JcLqOrderActivity activity;

	BalanceConfirmListener(JcLqOrderActivity activity) {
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
