package com.lannonia.activity.lottery.jc;

import com.lannonia.component.BalanceDialog;
import com.lannonia.util.EncryptHelper;

/** 确认支付 in the balance dialog: the bet goes out with the pay password. */
class BalanceConfirmListener implements BalanceDialog.OnConfirmListener {
	final JCOrdersActivity activity;

	BalanceConfirmListener(JCOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String password) {
		activity.encPassword = EncryptHelper.encrypt(password);
		activity.submitBet(true);
	}

	@Override
	public void onCancel() {
	}
}
