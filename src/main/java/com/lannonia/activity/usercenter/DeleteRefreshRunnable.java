package com.lannonia.activity.usercenter;

/**
 * Reloads the current list from its first page a second after a delete was sent.
 */
class DeleteRefreshRunnable implements Runnable {

	private final MoneyDetailActivity activity;

	DeleteRefreshRunnable(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageNo = 1;
		activity.requestMoneyDetail();
	}
}
