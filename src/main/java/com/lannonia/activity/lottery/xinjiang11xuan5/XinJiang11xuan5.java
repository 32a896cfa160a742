package com.lannonia.activity.lottery.xinjiang11xuan5;

import com.lannonia.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 新疆11选5 (2801): the 11选5 screen for this lottery.
 */
public class XinJiang11xuan5 extends ElevenSelectFive {

	public XinJiang11xuan5() {
		lotteryNo = "2801";
	}
}
