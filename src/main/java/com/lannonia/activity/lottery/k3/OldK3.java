package com.lannonia.activity.lottery.k3;

import android.os.Bundle;
import android.widget.TextView;

import com.lannonia.activity.buy.high.HighLotteryActivity;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.prize.R;

import java.util.Collections;
import java.util.TreeMap;

/**
 * 快三 (1008; NewK3 is 江苏快三, 1009): three dice are drawn. Plays 和值 (the sum), 三不同号,
 * 二不同号, 三同号单选 and 二同号复选. The issue and its countdown show as "距NN期截止" and mm:ss.
 */
public class OldK3 extends HighLotteryActivity {

	/** Prize (元) of a 和值 bet, from sum 3 to 18. */
	private static final int[] SUM_PRIZES = { 240, 80, 40, 25, 16, 12, 10, 9, 9, 10, 12, 16, 25, 40, 80, 240 };

	/** The chosen 和值 with their prizes. */
	final TreeMap<Integer, Integer> sumTable = new TreeMap<Integer, Integer>();
	TextView issueTitleText;
	TextView countdownText;

	public OldK3() {
		lotteryNo = "1008";
		commonPlayMethods = new String[] { "PT_HZ", "PT_SBT", "PT_EBT", "PT_STH", "PT_ETF" };
		commonPlayNames = new String[] { "和值", "三不同号", "二不同号", "三同号单选", "二同号复选" };
		commonPlayPrizes = new String[] { "", "40", "8", "240", "15" };
		commonPlayZones = new int[][][] { { { 3, 18, 1 } }, { { 1, 6, 3 } }, { { 1, 6, 2 } }, { { 1, 6, 1 } }, { { 1, 6, 1 } } };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_k3_main);
		issueTitleText = (TextView) findViewById(R.id.issueTitleText);
		countdownText = (TextView) findViewById(R.id.countdownText);
		handler = new K3Handler(this);
		countDownTask = new K3RefreshTask(this);
		initViews(new K3TopLayoutListener(this), new K3BetBottomListener(this));
	}

	@Override
	public void updateBetCount(BallAreaConfig[] areas, int multiple) {
		super.updateBetCount(areas, multiple);
		sumTable.clear();
		if ("PT_HZ".equals(playMethod)) {
			for (int sum : areas[0].ballTable.numbers()) {
				sumTable.put(sum, SUM_PRIZES[sum - 3]);
			}
		}
	}

	/** 和值: the lowest and highest prize of the chosen sums. */
	@Override
	protected String[] getPrizes() {
		if ("PT_HZ".equals(playMethod)) {
			return new String[] { "" + Collections.min(sumTable.values()), "" + Collections.max(sumTable.values()) };
		}
		return super.getPrizes();
	}
}
