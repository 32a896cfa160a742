/*
 * Maps each 比分 box key onto the shared global keys by adding 23, so key 0 becomes 23 and key 30
 * becomes 53.
 */
package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

/**
 * 比分: keys 0-30 in the order of JCAgainstDataBean.getScore.
 */
public class ZqScoreCalculator extends ZqCodeBuilder {

	public ZqScoreCalculator(Context context) {
		super(context);
	}

	@Override
	int globalKey(JCAgainstDataBean bean, int key) {
		return 23 + key;
	}
}
