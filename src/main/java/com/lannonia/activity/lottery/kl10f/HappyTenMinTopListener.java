/*
 * Maps top-bar events onto HappyTenMin: back calls goBack. Each play selection copies the rule and
 * method from the common or the high arrays at the same position and sets playCategory to 1 or 2.
 * Only then do resetPlay and updatePlayView run.
 */
package com.lannonia.activity.lottery.kl10f;

import com.lannonia.component.CommonLotteryTopLayout;

class HappyTenMinTopListener implements
		CommonLotteryTopLayout.TopLayoutListener {
	final HappyTenMin happyTenMin;

	HappyTenMinTopListener(HappyTenMin happyTenMin) {
		this.happyTenMin = happyTenMin;
	}

	@Override
	public void onBack() {
		happyTenMin.goBack();
	}

	@Override
	public void onCommonPlaySelected(int position, String id) {
		happyTenMin.playRule = happyTenMin.commonPlayRules[position];
		happyTenMin.playIndex = position;
		happyTenMin.playCategory = 1;
		happyTenMin.playMethod = happyTenMin.commonPlayMethods[position];
		happyTenMin.resetPlay();
		happyTenMin.updatePlayView();
	}

	/**
	 * Here position indexes the high arrays directly, with no offset subtracted.
	 */
	@Override
	public void onHighPlaySelected(int position, String id) {
		happyTenMin.playRule = happyTenMin.highPlayRules[position];
		happyTenMin.playIndex = position;
		happyTenMin.playCategory = 2;
		happyTenMin.playMethod = happyTenMin.highPlayMethods[position];
		happyTenMin.resetPlay();
		happyTenMin.updatePlayView();
	}

}
