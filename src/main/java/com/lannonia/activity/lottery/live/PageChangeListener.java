/*
 * Keeps a broadcast screen's sliding titles in step with its pages: each page change highlights
 * that position's title and logs a click event under that position's tag.
 */
package com.lannonia.activity.lottery.live;

import com.lannonia.component.SlidingView;
import com.lannonia.util.ClickStatUtil;

class PageChangeListener implements SlidingView.SlidingViewListener {
	final  BasketBallDirectBroadCast broadCast;
	PageChangeListener(BasketBallDirectBroadCast broadcast) {
		this.broadCast = broadcast;
	}
	@Override
	public void SlidingViewPageChange(int position) {
		broadCast.slidingView.selectTitle(position);
		ClickStatUtil.onEvent(broadCast.mContext,
				broadCast.tabTags[position]);
	}
}
