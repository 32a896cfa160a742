/*
 * Routes top-bar events to HappyPoker: back calls goBack. Selecting a play copies the method,
 * index, category and rule from the arrays at that position before resetPlay and updatePlayView
 * run.
 */
package com.lannonia.activity.lottery.klpk;

import com.lannonia.component.CommonHighLotteryTopLayout;

class HappyPokerTopListener implements
		CommonHighLotteryTopLayout.TopLayoutListener {
	final HappyPoker happyPoker;

	HappyPokerTopListener(HappyPoker happyPoker) {
		this.happyPoker = happyPoker;
	}

	@Override
	public void onBack() {
		happyPoker.goBack();
	}

	@Override
	public void onCommonPlaySelected(int position, String id) {
		happyPoker.playMethod = happyPoker.commonPlayMethods[position];
		happyPoker.playIndex = position;
		happyPoker.playCategory = 1;
		happyPoker.playRule = happyPoker.commonPlayRules[position];
		happyPoker.resetPlay();
		happyPoker.updatePlayView();
	}

	@Override
	public void onHighPlaySelected(int position, String id) {
		happyPoker.playMethod = happyPoker.highPlayMethods[position];
		happyPoker.playIndex = position;
		happyPoker.playCategory = 2;
		happyPoker.playRule = happyPoker.highPlayRules[position];
		// Only high plays carry an option; a common selection leaves playOption as it was.
		happyPoker.playOption = happyPoker.highPlayOptions[position];
		happyPoker.resetPlay();
		happyPoker.updatePlayView();
	}
}
