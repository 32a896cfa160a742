/*
 * Forwards the bet bar's confirm to the owning Ssc activity's submitBet; on clear it empties the
 * selected balls first, then recomputes the bet info.
 */
package com.lannonia.activity.lottery.ssc;

import com.lannonia.component.BetBottomLayout;

class SscBetBottomListener implements BetBottomLayout.BetBottomListener {
    final Ssc owner;

    SscBetBottomListener(Ssc owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.submitBet();
    }

    @Override
    public void onClear() {
        owner.clearSelectedBalls();
        owner.updateBetInfo();
    }
}
