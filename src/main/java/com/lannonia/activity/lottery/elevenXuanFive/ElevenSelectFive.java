package com.lannonia.activity.lottery.elevenXuanFive;

import com.lannonia.activity.lottery.kl10f.HappyTenMin;

/**
 * 11选5 (2007): five numbers of 01..11 are drawn; the play 任选五. The screen is 快乐十分's (the
 * countdown in the top bar) with this lottery's play.
 */
public class ElevenSelectFive extends HappyTenMin {

	public ElevenSelectFive() {
		lotteryNo = "2007";
		commonPlayMethods = new String[] { "R5" };
		commonPlayNames = new String[] { "任选五" };
		commonPlayRules = new String[] { "选5个号码，与开奖号码相同即中奖540元" };
		commonPlayPrizes = new String[] { "540" };
		commonPlayZones = new int[][][] { { { 1, 11, 5 } } };
		highPlayMethods = new String[] {};
		highPlayNames = new String[] {};
		highPlayRules = new String[] {};
		highPlayPrizes = new String[] {};
		highPlayZones = new int[][][] {};
	}
}
