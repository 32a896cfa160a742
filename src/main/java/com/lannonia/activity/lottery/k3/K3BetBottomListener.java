/*
 * Forwards clear and confirm taps from the bet bottom bar to OldK3, then records a click event
 * whose name depends on whether lotteryNo equals "1008".
 */
package com.lannonia.activity.lottery.k3;

import com.lannonia.component.BetBottomLayout;
import com.lannonia.util.ClickStatUtil;

class K3BetBottomListener implements
		BetBottomLayout.BetBottomListener {
	final OldK3 oldK3;

	K3BetBottomListener(OldK3 oldK3) {
		this.oldK3 = oldK3;
	}

	@Override
	public void onClear() {
		// The sum table is cleared only for the PT_HZ play method; every method then clears the
		// balls, sets clearFlag and refreshes the bet info.
		if ("PT_HZ".equals(oldK3.playMethod)) {
			oldK3.sumTable.clear();
		}
		oldK3.clearBalls();
		oldK3.clearFlag = true;
		oldK3.refreshBetInfo();
		String s = "1008".equals(oldK3.lotteryNo) ? "QT_clear" : "NQT_clear";
		ClickStatUtil.onEvent(oldK3.mContext, s);
	}
	
	@Override
	public void onConfirm() {
		oldK3.confirmSelection();
		String s = "1008".equals(oldK3.lotteryNo) ? "QT_confirm" : "NQT_confirm";
		ClickStatUtil.onEvent(oldK3.mContext, s);
	}
}
