/*
 * Does nothing on click; Ssq sets it on the whole guide overlay, which makes the overlay
 * clickable.
 */
package com.lannonia.activity.lottery.ssq;

import android.view.View;

class SsqGuideClickListener implements View.OnClickListener {
    final Ssq owner;

    SsqGuideClickListener(Ssq owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
