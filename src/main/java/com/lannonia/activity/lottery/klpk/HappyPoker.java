/*
 * Configures the 快乐扑克 screen on top of HighLotteryActivity. The constructor fills the play tables
 * the base class reads, and onCreate wires the layout, handler, countdown task and listeners.
 * updatePlayView appends the chosen option to a high play's title.
 */
package com.lannonia.activity.lottery.klpk;

import android.os.Bundle;
import android.widget.TextView;

import com.lannonia.activity.buy.high.HighLotteryActivity;
import com.lannonia.prize.R;

/**
 * 快乐扑克 (2009): three cards are drawn. Common plays 任选一, 任选二 (ranks A..K as 01..13); high
 * plays 同花 (suits 01..04) and 对子, each with its option (单选).
 */
public class HappyPoker extends HighLotteryActivity {

	TextView issueTitleText;
	TextView countdownText;
	String playOption;
	/**
	 * One option per high play, in the same order as highPlayMethods.
	 */
	String[] highPlayOptions = { "单选", "单选" };

	public HappyPoker() {
		lotteryNo = "2009";
		commonPlayMethods = new String[] { "RX1", "RX2" };
		commonPlayNames = new String[] { "任选一", "任选二" };
		commonPlayRules = new String[] { "猜中开奖的任意1张牌的点数即中奖5元", "猜中开奖的任意2张牌的点数即中奖33元" };
		commonPlayPrizes = new String[] { "5", "33" };
		commonPlayZones = new int[][][] { { { 1, 13, 1 } }, { { 1, 13, 2 } } };
		highPlayMethods = new String[] { "TH", "DZ" };
		highPlayNames = new String[] { "同花", "对子" };
		highPlayRules = new String[] { "开奖的3张牌都是所选花色即中奖90元", "开奖的3张牌中有所选点数的对子即中奖88元" };
		highPlayPrizes = new String[] { "90", "88" };
		// 同花 picks among the four suits, 1 to 4; 对子 picks among the 13 ranks.
		highPlayZones = new int[][][] { { { 1, 4, 1 } }, { { 1, 13, 1 } } };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_klpk_main);
		issueTitleText = (TextView) findViewById(R.id.issueTitleText);
		countdownText = (TextView) findViewById(R.id.countdownText);
		handler = new HappyPokerHandler(this);
		countDownTask = new HappyPokerRefreshTask(this);
		initViews(new HappyPokerTopListener(this), new HappyPokerBetListener(this));
	}

	/** A high play shows with its option, e.g. "同花单选". */
	@Override
	public void updatePlayView() {
		// The base class sets the title first; for high plays it is then overwritten.
		super.updatePlayView();
		// Category 2 indexes the high-play tables. Common plays keep the title the base class set.
		if (playCategory == 2) {
			topLayout.setTitle(highPlayNames[playIndex] + playOption);
		}
	}
}
