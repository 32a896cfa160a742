package com.lannonia.activity.lottery.live;

import com.lannonia.component.SlidingView;
import com.lannonia.util.ClickStatUtil;

/**
 * Page changes of FootBallScoresActivity (未完赛, 已结束, 我的关注: the page's play type, then its
 * list, loaded if it has none) and of NBABasketBallDirectBroadCast; both mark the page's title and
 * log the page's event.
 */
class SlidingPageChangeListener implements SlidingView.SlidingViewListener {
	final FootBallScoresActivity footBallScores;
	final NBABasketBallDirectBroadCast broadCast;

	SlidingPageChangeListener(FootBallScoresActivity footBallScores) {
		this.footBallScores = footBallScores;
		this.broadCast = null;
	}

	SlidingPageChangeListener(NBABasketBallDirectBroadCast broadCast) {
		this.footBallScores = null;
		this.broadCast = broadCast;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		if (footBallScores != null) {
			footBallScores.slidingView.selectTitle(position);
			ClickStatUtil.onEvent(footBallScores, footBallScores.statusCodes[position]);
			footBallScores.currentPage = position;
			footBallScores.playType = footBallScores.playTypes[position];
			footBallScores.refreshAdapter(false);
		} else {
			broadCast.slidingView.selectTitle(position);
			ClickStatUtil.onEvent(broadCast, broadCast.liveTabTags[position]);
		}
	}
}
