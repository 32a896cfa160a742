/*
 * Passes bet-bar clear and confirm to HappyPoker. Clear empties the balls, sets clearFlag, then
 * refreshes the bet info, in that order.
 */
package com.lannonia.activity.lottery.klpk;

import com.lannonia.component.BetBottomLayout;

class HappyPokerBetListener implements
		BetBottomLayout.BetBottomListener {
	final HappyPoker happyPoker;

	HappyPokerBetListener(HappyPoker happyPoker) {
		this.happyPoker = happyPoker;
	}

	@Override
	public void onClear() {
		happyPoker.clearBalls();
		happyPoker.clearFlag = true;
		happyPoker.refreshBetInfo();
	}

	@Override
	public void onConfirm() {
		happyPoker.confirmSelection();
	}
}
