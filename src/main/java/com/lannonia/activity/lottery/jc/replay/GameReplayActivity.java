package com.lannonia.activity.lottery.jc.replay;

import android.widget.TextView;

import com.lannonia.activity.usercenter.SimplePageActivity;
import com.lannonia.prize.R;

/**
 * The replay of a 竞彩 order's matches (extras "lotNo", "orderId", "orderDetailBean", ...), opened
 * from the order's detail; the replay bet comes with its issue.
 */
public class GameReplayActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "赛事复盘";
	}

	/** The replay list's picked-match count (cm.BaseAgainstAdapter). */
	public void setSelectedCount(int count) {
		((TextView) findViewById(R.id.simplePageText)).setText("已选" + count + "场比赛");
	}

	@Override
	protected String text() {
		return "订单号：" + getIntent().getStringExtra("orderId");
	}
}
