package com.lannonia.activity.lottery.join;

import com.lannonia.component.BalanceDialog;

/**
 * The pay dialog: the typed pay password is checked (VerifyPayPwdTask), which then submits.
 */
class PayDialogCallback implements BalanceDialog.OnConfirmListener {

	private final JoinActivity activity;

	PayDialogCallback(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String password) {
		activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
		activity.new VerifyPayPwdTask().execute(new String[] { activity.shellRW.getString("addInfo", "userno", ""), password });
	}

	@Override
	public void onCancel() {
	}
}
