/*
 * Bridges the bet bottom bar to HappyTenMin: clear deselects every area's ball table and refreshes
 * the bet info, and confirm delegates to confirmSelection.
 */
package com.lannonia.activity.lottery.kl10f;

import com.lannonia.component.BetBottomLayout;

class HappyTenMinBetListener implements
		BetBottomLayout.BetBottomListener {
	final HappyTenMin happyTenMin;

	HappyTenMinBetListener(HappyTenMin happyTenMin) {
		this.happyTenMin = happyTenMin;
	}

	@Override
	public void onClear() {
		// If clearing any area throws, clearFlag and refreshBetInfo are skipped.
		try {
			for (int index = 0; index < happyTenMin.areaNums.length; index++) {
				happyTenMin.areaNums[index].ballTable.clearSelection();
			}
			happyTenMin.clearFlag = true;
			happyTenMin.refreshBetInfo();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	@Override
	public void onConfirm() {
		happyTenMin.confirmSelection();
	}

}
