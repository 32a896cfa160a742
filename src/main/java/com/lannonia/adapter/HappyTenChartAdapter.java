package com.lannonia.adapter;

import android.content.Context;

/**
 * The draw list of 快乐十分's chart screen: as the number lotteries' (one zone of numbers).
 */
public class HappyTenChartAdapter extends DigitalChartAdapter {

	public HappyTenChartAdapter(Context context) {
		super(context);
	}
}
