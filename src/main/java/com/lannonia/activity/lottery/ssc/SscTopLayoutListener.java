/*
 * Routes the top bar's events to the owning Ssc activity; selecting a high play does nothing.
 */
package com.lannonia.activity.lottery.ssc;

import com.lannonia.component.CommonLotteryTopLayout;

/**
 * Classname:SscTopLayoutListener<br/>
 * purpose:顶部玩法选中监听器。
 */
class SscTopLayoutListener implements CommonLotteryTopLayout.TopLayoutListener {
    final Ssc owner;

    SscTopLayoutListener(Ssc owner) {
        this.owner = owner;
    }

    @Override
    public void onHighPlaySelected(int position, String selectedPlayType) {
    }

    @Override
    public void onCommonPlaySelected(int position, String selectedPlayType) {
        // The index and play type are stored before refreshBetView and updatePlayTypeView run, and
        // position must be a valid index into playTypes.
        owner.playTypeIndex = position;
        owner.playType = owner.playTypes[position];
        owner.refreshBetView();
        owner.updatePlayTypeView();
    }

    @Override
    public void onBack() {
        owner.handleTitleClick();
    }
}
