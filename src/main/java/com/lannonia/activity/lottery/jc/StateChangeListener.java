/*
 * When the multiple-bet popup is confirmed, copies its sureEnabled and multipleSelected flags onto
 * the activity reached through the holder. The multiple string itself is not stored here. Any
 * exception, such as from a missing activity, is caught and printed.
 */
package com.lannonia.activity.lottery.jc;

import com.lannonia.component.MultipleBetPopup;

class StateChangeListener implements MultipleBetPopup.OnMultipleConfirmListener {

    StateChangeListener(MultipleEditClickListener activityholder) {
        holder = activityholder;
    }

    @Override
    public void onConfirm(String multiple, boolean sureEnabled, boolean multipleSelected) {
        try {
            holder.activity.sureEnabled = sureEnabled;
            holder.activity.multipleSelected = multipleSelected;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final MultipleEditClickListener holder;
}
