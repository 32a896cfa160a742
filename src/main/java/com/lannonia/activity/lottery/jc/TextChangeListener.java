package com.lannonia.activity.lottery.jc;

import com.lannonia.component.MultipleBetPopup;

class TextChangeListener implements MultipleBetPopup.OnMultipleChangeListener {

    TextChangeListener(ActivityHolder activityholder, MultipleBetPopup multiplebetpopup) {
        holder = activityholder;
        filter = multiplebetpopup;
    }

    /**
     * Order matters. The text is set first and the summary refreshed next, so the bonus handed
     * back to the popup reflects the new multiple.
     */
    @Override
    public void onTextChanged(String s) {
        try {
            holder.activity.multipleEdit.setText(s);
            holder.activity.betSummary.refresh();
            filter.setTheoryBonus(holder.activity.betSummary.getTheoryBonus());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final ActivityHolder holder;
    final MultipleBetPopup filter;
}
