/*
 * Forwards bottom-bar actions to the Dlt screen: clear empties every ball area of the current mode
 * and then recounts the totals, and confirm hands off to submitBet.
 */
package com.lannonia.activity.lottery.dlt;

import com.lannonia.component.BetBottomLayout;

class DltBottomLayoutListener implements BetBottomLayout.BetBottomListener {
	final Dlt dlt;

	DltBottomLayoutListener(Dlt dlt) {
		this.dlt = dlt;
	}

	@Override
	public void onClear() {
		try {
			for (int i = 0; i < dlt.ballAreas.length; i++) {
				dlt.ballAreas[i].ballTable.clearSelection();
			}
			dlt.updateBetInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfirm() {
		dlt.submitBet();
	}

}
