package com.lannonia.activity.lottery.live;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps the live list's scroll position (first row shown and its offset) for the next refresh.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final FootBallLiveActivity activity;

	ScrollListener(FootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View first = view.getChildAt(0);
		if (first != null) {
			activity.firstVisible = firstVisibleItem;
			activity.offsetTop = first.getTop();
		}
	}
}
