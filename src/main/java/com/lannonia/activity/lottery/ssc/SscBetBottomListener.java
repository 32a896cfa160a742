package com.lannonia.activity.lottery.ssc;

import com.lannonia.component.BetBottomLayout;

class SscBetBottomListener implements BetBottomLayout.BetBottomListener {
    final Ssc owner;

    SscBetBottomListener(Ssc owner) {
        this.owner = owner;
    }

    @Override
    public void onBetClick() {
        owner.submitBet();
    }

    /**
     * Clears the balls first so that updateBetInfo recounts from an empty selection.
     */
    @Override
    public void onClearClick() {
        owner.clearSelectedBalls();
        owner.updateBetInfo();
    }
}
