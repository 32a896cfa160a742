package com.lannonia.activity.lottery.lq;

import com.lannonia.component.SlidingView;

/**
 * LqExplainActivity's pages: 战绩 and 排名 are fetched the first time they are shown, 赔率 while
 * its odds are not loaded.
 */
class QxcCheckedChangeListener implements SlidingView.SlidingViewListener {

	final LqExplainActivity activity;

	QxcCheckedChangeListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		activity.mainPostion = position;
		if (position == 1 && activity.tabNeedsLoading[1]) {
			activity.tabNeedsLoading[1] = false;
			activity.loadZhanJi(false);
		} else if (position == 2 && activity.tabNeedsLoading[2]) {
			activity.tabNeedsLoading[2] = false;
			activity.loadRank(false);
		} else if (position == 3 && activity.subTabNeedsLoading[0]) {
			ConfirmDialogListener.loadOdds(activity, false);
		}
	}
}
