/*
 * Handles the order pop-up buttons. OK clears the selected matches and resets the bet state only
 * when keepBet is set, then always deletes the selected teams and closes the activity. Cancel
 * clears the matches and closes only when keepBet is not set; otherwise it, like dismissal, does
 * nothing.
 */
package com.lannonia.activity.lottery.jc;

import com.lannonia.component.CommonPopWindow;

class OrderPopClickListener implements CommonPopWindow.OnPopClickListener {

    OrderPopClickListener(JCOrdersActivity jcordersactivity) {
        activity = jcordersactivity;
    }

    @Override
    public void OnOkClick() {
        if (activity.keepBet) {
            activity.clearSelectedMatches();
            activity.resetBetState();
        }
        activity.deleteSelectedTeams();
        activity.finish();
    }

    @Override
    public void OnCancleClick() {
        if (!activity.keepBet) {
            activity.clearSelectedMatches();
            activity.finish();
        }
    }

    @Override
    public void OnDismiss() {
    }

    final JCOrdersActivity activity;
}
