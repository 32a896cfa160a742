/*
 * Runnable that asks OldK3 to refresh its current issue each time it runs.
 */
package com.lannonia.activity.lottery.k3;

class K3RefreshTask implements Runnable {
	final OldK3 oldK3;

	K3RefreshTask(OldK3 oldK3) {
		this.oldK3 = oldK3;
	}

	@Override
	public void run() {
		oldK3.refreshIssue();
	}
}
