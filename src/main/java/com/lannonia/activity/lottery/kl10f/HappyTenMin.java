package com.lannonia.activity.lottery.kl10f;

import android.os.Bundle;

import com.lannonia.activity.buy.high.HighLotteryActivity;
import com.lannonia.prize.R;

/**
 * 快乐十分 (1804): eight numbers of 01..20 are drawn. Common plays 选一数投 and 任选二, high play
 * 任选三. The issue and its countdown show in the top bar.
 */
public class HappyTenMin extends HighLotteryActivity {

	public HappyTenMin() {
		lotteryNo = "1804";
		commonPlayMethods = new String[] { "S1", "R2" };
		commonPlayNames = new String[] { "选一数投", "任选二" };
		commonPlayRules = new String[] { "选1个号码，猜中开奖的第一个号码即中奖25元", "选2个号码，都在开奖号码中即中奖8元" };
		commonPlayPrizes = new String[] { "25", "8" };
		commonPlayZones = new int[][][] { { { 1, 18, 1 } }, { { 1, 20, 2 } } };
		highPlayMethods = new String[] { "R3" };
		highPlayNames = new String[] { "任选三" };
		highPlayRules = new String[] { "选3个号码，都在开奖号码中即中奖24元" };
		highPlayPrizes = new String[] { "24" };
		highPlayZones = new int[][][] { { { 1, 20, 3 } } };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_high_main);
		handler = new HappyTenMinHandler(this);
		countDownTask = new HappyTenMinRefreshTask(this);
		initViews(new HappyTenMinTopListener(this), new HappyTenMinBetListener(this));
	}
}
