/*
 * Maps each 总进球 box key onto the shared global key range by adding 15, so key 0 becomes 15 and key
 * 7 becomes 22.
 */
package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

/**
 * 总进球: keys 0-7 are 0 to 7+ goals.
 */
public class GoalCountCodeBuilder extends ZqCodeBuilder {

	public GoalCountCodeBuilder(Context context) {
		super(context);
	}

	@Override
	int globalKey(JCAgainstDataBean bean, int key) {
		return 15 + key;
	}
}
