package com.lannonia.activity.lottery.newk3;

import com.lannonia.activity.lottery.k3.OldK3;

/**
 * 江苏快三 (1009): the 快三 screen for this lottery.
 */
public class NewK3 extends OldK3 {

	public NewK3() {
		lotteryNo = "1009";
	}
}
