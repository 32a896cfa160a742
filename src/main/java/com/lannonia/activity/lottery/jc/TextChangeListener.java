/*
 * On each change reported by the multiple-bet popup, writes the new multiple into the activity's
 * multipleEdit, recomputes the bet summary, and passes the summary's prize text back to the popup
 * as its theory bonus. The refresh must come before getPrizeText so that the popup gets text
 * computed for the new multiple.
 */
package com.lannonia.activity.lottery.jc;

import com.lannonia.component.MultipleBetPopup;

class TextChangeListener implements MultipleBetPopup.OnMultipleChangeListener {

    TextChangeListener(MultipleEditClickListener activityholder, MultipleBetPopup multiplebetpopup) {
        holder = activityholder;
        filter = multiplebetpopup;
    }

    @Override
    public void onChange(String s) {
        try {
            holder.activity.multipleEdit.setText(s);
            holder.activity.betSummary.refreshSummary();
            filter.setTheoryBonus(holder.activity.betSummary.getPrizeText());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final MultipleEditClickListener holder;
    final MultipleBetPopup filter;
}
