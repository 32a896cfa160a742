package com.lannonia.activity.lottery.single;

import com.lannonia.component.CommonPopWindow;

/**
 * The keep/clear prompt. From 清空 (keepCurrentBet): 是 clears the bet and closes. From back: 是
 * keeps the picks and closes, 否 drops them and closes.
 */
class ErrorRunnable implements CommonPopWindow.OnPopClickListener {
	final SingleOrderActivity activity;

	ErrorRunnable(SingleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		if (activity.keepCurrentBet) {
			activity.clearSelections();
			activity.resetCalculator();
		}
		activity.deleteSelectedTeams();
		activity.finish();
	}

	@Override
	public void OnCancleClick() {
		if (!activity.keepCurrentBet) {
			activity.clearSelections();
			activity.finish();
		}
	}

	@Override
	public void OnDismiss() {
	}
}
