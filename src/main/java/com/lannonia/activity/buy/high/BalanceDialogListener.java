package com.lannonia.activity.buy.high;

import android.view.View;

import com.lannonia.component.BalanceDialog;
import com.lannonia.util.EncryptHelper;

/**
 * The balance dialog of the chase plan: pay with the pay password, or drop the pay; the pay
 * button shows again either way.
 */
class BalanceDialogListener implements BalanceDialog.OnConfirmListener {
	final IntelligentTrackingNumber owner;

	BalanceDialogListener(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String password) {
		owner.betButton.setVisibility(View.VISIBLE);
		owner.encPassword = EncryptHelper.encrypt(password);
		owner.fillBetOrder(true);
		owner.requestBetIfReady();
	}

	@Override
	public void onCancel() {
		owner.betButton.setVisibility(View.VISIBLE);
	}
}
