/*
 * Forwards top-bar events to the Dlt screen. A play-type change rebuilds the direct-pick layout
 * for type 1 and the dan-tuo layout for anything else, then refreshes the bet view and the totals.
 */
package com.lannonia.activity.lottery.dlt;

import com.lannonia.component.CommonDigitalLotteryTopLayout;

class DltTopLayoutListener implements CommonDigitalLotteryTopLayout.TopLayoutListener {
	final Dlt dlt;

	DltTopLayoutListener(Dlt dlt) {
		this.dlt = dlt;
	}

	@Override
	public void onPlayTypeChanged(int playType, String condition) {
		try {
			// Set first, because the rebuild reads playMode when it builds the miss lists.
			dlt.playMode = playType;
			if (playType == 1) {
				dlt.showZhixuanPlay();
			} else {
				dlt.showDantuoPlay();
			}
			dlt.refreshBetView();
			dlt.updateBetInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInfoClicked() {
		dlt.showLotteryInfo();

	}

}
