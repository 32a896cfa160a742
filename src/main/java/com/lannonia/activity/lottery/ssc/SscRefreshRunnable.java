/*
 * Calls showMissValues on the owning Ssc activity, so that call can be posted as a Runnable.
 */
package com.lannonia.activity.lottery.ssc;

class SscRefreshRunnable implements Runnable {
    final Ssc owner;

    SscRefreshRunnable(Ssc owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showMissValues();
    }
}
