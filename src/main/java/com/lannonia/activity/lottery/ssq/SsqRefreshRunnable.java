package com.lannonia.activity.lottery.ssq;

/**
 * Draws the miss values on the UI thread once Ssq.onMissLoaded has read them.
 */
class SsqRefreshRunnable implements Runnable {
    final Ssq owner;

    SsqRefreshRunnable(Ssq owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showMissValues();
    }
}
