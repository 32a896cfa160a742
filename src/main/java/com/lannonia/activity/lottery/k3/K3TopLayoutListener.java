/*
 * Relays top-bar actions to OldK3: back logs a click event, and a play selection sets the play
 * index, category and method before resetPlay and updatePlayView run.
 */
package com.lannonia.activity.lottery.k3;

import com.lannonia.component.LotteryK3TopLayout;
import com.lannonia.util.ClickStatUtil;

class K3TopLayoutListener implements
		LotteryK3TopLayout.TopLayoutListener {
	final OldK3 oldK3;

	K3TopLayoutListener(OldK3 oldK3) {
		this.oldK3 = oldK3;
	}

	@Override
	public void onBack() {
		oldK3.goBack();
		String s = "1008".equals(oldK3.lotteryNo) ? "QT_return" : "NQT_return";
		ClickStatUtil.onEvent(oldK3.mContext, s);
	}

	@Override
	public void onCommonPlaySelected(int position, String id) {
		oldK3.playIndex = position;
		oldK3.playCategory = 1;
		oldK3.playMethod = oldK3.commonPlayMethods[position];
		oldK3.resetPlay();
		oldK3.updatePlayView();
	}
	
	/**
	 * position must be at least 5, e.g. 7 maps to index 2; a lower value gives a negative index
	 * into highPlayMethods and throws.
	 */
	@Override
	public void onHighPlaySelected(int position, String id) {
		// high play positions follow the five common ones
		oldK3.playIndex = position - 5;
		oldK3.playCategory = 2;
		oldK3.playMethod = oldK3.highPlayMethods[oldK3.playIndex];
		oldK3.resetPlay();
		oldK3.updatePlayView();
	}
}
