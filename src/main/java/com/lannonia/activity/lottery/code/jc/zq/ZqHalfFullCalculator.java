package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

/**
 * 半全场: keys 0-8 are 33, 31, 30, 13, 11, 10, 03, 01, 00 (the order of the order screen's boxes).
 */
public class ZqHalfFullCalculator extends ZqCodeBuilder {

	public ZqHalfFullCalculator(Context context) {
		super(context);
	}

	@Override
	int globalKey(JCAgainstDataBean bean, int key) {
		return 14 - key;
	}
}
