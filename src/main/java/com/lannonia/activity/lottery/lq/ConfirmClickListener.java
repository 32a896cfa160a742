package com.lannonia.activity.lottery.lq;

import com.lannonia.component.CommonPopWindow;

/**
 * The order screen's two questions (clearingTeams tells which): 清空投注 — 是 clears the picks and
 * the rows; 是否保留当前投注 on leaving — 是 keeps the picked rows, 否 drops them; the screen closes.
 */
class ConfirmClickListener implements CommonPopWindow.OnPopClickListener {
	final JcLqOrderActivity activity;

	ConfirmClickListener(JcLqOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		if (activity.clearingTeams) {
			activity.onClearConfirmed();
			activity.clearSelectedTeams();
		} else {
			activity.removeSelectedTeams();
			activity.finish();
		}
	}

	@Override
	public void OnCancleClick() {
		if (!activity.clearingTeams) {
			activity.clearSelectedTeams();
			activity.resetBetState();
			activity.finish();
		}
	}

	@Override
	public void OnDismiss() {
	}
}
