package com.lannonia.component.lottery;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.prize.R;

/**
 * The ball part of a number-lottery screen: a scroll view whose area (R.id.ballAreaLayout)
 * BetAreaHolder fills with the play's balls. When the draws above stop scrolling, the balls are
 * scrolled back into place (ZixuanAndJiXuan.scrollBetArea).
 */
public class LotteryDigitalFragement extends Fragment {

	public ScrollView scrollView;
	private ZixuanAndJiXuan owner;
	private int headerHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lottery_digital_fragment, container, false);
		scrollView = (ScrollView) view.findViewById(R.id.ballScrollView);
		return view;
	}

	/** The play's areas; headerHeight is the height above the first ball row, in px. */
	public void init(BallAreaConfig[] configs, boolean needRequest, int playMode, ZixuanAndJiXuan owner, Handler handler,
			int headerHeight, boolean goldLottery) {
		this.owner = owner;
		this.headerHeight = headerHeight;
	}

	public AbsListView.OnScrollListener getScrollCallback() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && owner != null) {
					owner.scrollBetArea(0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		};
	}

	public void setLotNo(String lotNo) {
	}

	/** Miss values come with the screen's request (ZixuanAndJiXuan.showMiss); none are kept here. */
	public void loadMiss(String lotNo) {
	}

	public int getHeaderHeight() {
		return headerHeight;
	}

	public void scrollBallView(int y) {
		scrollView.smoothScrollTo(0, y);
	}
}
