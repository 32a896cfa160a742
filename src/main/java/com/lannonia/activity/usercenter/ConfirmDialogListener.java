package com.lannonia.activity.usercenter;

import com.lannonia.component.LotteryTimeSelectorWindow;

/**
 * MoneyDetailActivity's time filter: period i (今天, 近一周, 近一个月, 近三个月) is sent as status
 * i - 1, and the list reloads from its first page.
 */
class ConfirmDialogListener implements LotteryTimeSelectorWindow.OnTimeSelectedListener {

	private final MoneyDetailActivity activity;

	ConfirmDialogListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(int index) {
		activity.selectedIndexes[2] = index;
		activity.statusFilter = String.valueOf(index - 1);
		activity.pageNo = 1;
		activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
		activity.requestMoneyDetail();
	}
}
