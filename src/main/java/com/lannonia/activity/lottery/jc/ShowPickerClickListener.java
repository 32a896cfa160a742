/*
 * Each click builds a new BetPickerDialog and stores it in the activity's popupManager, replacing
 * any earlier one. It then attaches the activity and shows the dialog with the activity's
 * lotteryBetSitesIcon and the list given at construction, which is the same list object the caller
 * passed in.
 */
package com.lannonia.activity.lottery.jc;

import android.view.View;

import java.util.List;

import ui.BetPickerDialog;

class ShowPickerClickListener implements View.OnClickListener {

    ShowPickerClickListener(JCOrdersActivity jcordersactivity, List list) {
        activity = jcordersactivity;
        selectedList = list;
    }

    @Override
    public void onClick(View view) {
        activity.popupManager = new BetPickerDialog();
        activity.popupManager.attach(activity);
        activity.popupManager.show(activity, activity.lotteryBetSitesIcon, selectedList);
    }

    final JCOrdersActivity activity;
    final List selectedList;
}
