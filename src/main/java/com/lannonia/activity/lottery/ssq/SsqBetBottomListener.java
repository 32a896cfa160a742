package com.lannonia.activity.lottery.ssq;

import com.lannonia.component.BetBottomLayout;

/**
 * The bottom bar: clear every area of the play, or confirm the pick.
 */
class SsqBetBottomListener implements BetBottomLayout.BetBottomListener {
    final Ssq owner;

    SsqBetBottomListener(Ssq owner) {
        this.owner = owner;
    }

    @Override
    public void onClear() {
        for (int i = 0; i < owner.ballAreas.length; i++) {
            owner.ballAreas[i].ballTable.clearSelection();
        }
        owner.updateBetInfo();
    }

    @Override
    public void onConfirm() {
        owner.submitBet();
    }
}
