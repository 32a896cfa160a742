/*
 * A Scroller whose scrolls always last scrollDuration milliseconds, 5000 unless changed. Both
 * startScroll overloads drop any duration the caller asks for and pass the stored value instead.
 * setScrollDuration only affects scrolls started after the call.
 */
package com.lannonia.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定播放动画的播放时长
 */
public class FixedDurationScroller extends Scroller {
    // 播放动画的时长
    private int scrollDuration = 5000;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void setScrollDuration(int duration){
        scrollDuration = duration ;
    }

    public int getScrollDuration(){
        return scrollDuration ;
    }
}
