package com.lannonia.activity.lottery.join;

import com.lannonia.component.BalanceDialog;

/**
 * JoinDetailActivity's pay dialog: the typed pay password is checked (SubmitBetTask), which then
 * buys the shares.
 */
class BetConfirmListener implements BalanceDialog.OnConfirmListener {

	private final JoinDetailActivity activity;

	BetConfirmListener(JoinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String password) {
		activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
		activity.new SubmitBetTask().execute(new String[] { activity.shellRW.getString("addInfo", "userno", ""), password });
	}

	@Override
	public void onCancel() {
	}
}
