/*
 * On each move event, scrolls the touched chart by the finger's travel since the previous event.
 * It then copies the chart's horizontal offset to the 前遗 number row and its vertical offset to the
 * batch column. Every event, down included, records the new start point and is consumed.
 */
package com.lannonia.activity.notice;

import android.view.MotionEvent;
import android.view.View;

/**
 * As CanRemindListenersClearer for the 前遗 chart and its number row and batch column.
 */
class InitDataClearer implements View.OnTouchListener {
	final DigitalNoticeChartActivity activity;

	InitDataClearer(DigitalNoticeChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Start minus current: dragging left by 20 px gives +20, so the content follows the
			// finger.
			activity.pendingScrollX = activity.touchStartX - event.getX();
			activity.pendingScrollY = activity.touchStartY - event.getY();
			v.scrollBy((int) activity.pendingScrollX, (int) activity.pendingScrollY);
			activity.qianYiTopHvScrollView.scrollTo(v.getScrollX(), 0);
			activity.qianYiLeftHvScrollView.scrollTo(0, v.getScrollY());
		}
		activity.touchStartX = event.getX();
		activity.touchStartY = event.getY();
		return true;
	}
}
