package com.lannonia.activity.notice;

import android.view.MotionEvent;
import android.view.View;

/**
 * A drag on the trend chart scrolls it, the number row above it sideways and the batch column
 * beside it up and down.
 */
class CanRemindListenersClearer implements View.OnTouchListener {
	final DigitalNoticeChartActivity activity;

	CanRemindListenersClearer(DigitalNoticeChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.pendingScrollX = activity.touchStartX - event.getX();
			activity.pendingScrollY = activity.touchStartY - event.getY();
			v.scrollBy((int) activity.pendingScrollX, (int) activity.pendingScrollY);
			activity.topHvScrollView.scrollTo(v.getScrollX(), 0);
			activity.leftHvScrollView.scrollTo(0, v.getScrollY());
		}
		activity.touchStartX = event.getX();
		activity.touchStartY = event.getY();
		return true;
	}
}
