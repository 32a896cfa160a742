/*
 * Runnable that calls HappyPoker.refreshIssue each time it is run.
 */
package com.lannonia.activity.lottery.klpk;

class HappyPokerRefreshTask implements Runnable {
	final HappyPoker happyPoker;

	HappyPokerRefreshTask(HappyPoker happyPoker) {
		this.happyPoker = happyPoker;
	}

	@Override
	public void run() {
		happyPoker.refreshIssue();
	}
}
