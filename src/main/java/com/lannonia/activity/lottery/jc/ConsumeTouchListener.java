/*
 * Returns true for every touch, which marks each event as consumed, so the view it is set on never
 * runs its own touch handling.
 */
package com.lannonia.activity.lottery.jc;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    ConsumeTouchListener(BdGGEventFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }

    final BdGGEventFilterActivity activity;
}
