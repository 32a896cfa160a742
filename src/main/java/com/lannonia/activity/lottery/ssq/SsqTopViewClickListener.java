package com.lannonia.activity.lottery.ssq;

import com.lannonia.component.CommonDigitalLotteryTopLayout;

/**
 * The top bar's play change (1 直选, 2 胆拖) and its rules button.
 */
class SsqTopViewClickListener implements CommonDigitalLotteryTopLayout.TopLayoutListener {
    final Ssq owner;

    SsqTopViewClickListener(Ssq owner) {
        this.owner = owner;
    }

    /**
     * playMode is set first: the areas and the miss lists are built for it.
     */
    @Override
    public void onPlayTypeChanged(int playType, String condition) {
        owner.playMode = playType;
        if (playType == owner.modeZhixuan) {
            owner.switchToZhixuan();
        } else {
            owner.switchToDantuo();
        }
        owner.updateBetInfo();
    }

    @Override
    public void onInfoClicked() {
        owner.showLotteryInfo();
    }
}
