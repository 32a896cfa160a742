package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

import java.util.List;

/**
 * 二选一 (3014), for let points +1 and -1 only: with +1, box 0 is 主败 (胜平负 0) and box 1 主不败
 * (让球胜平负 3); with -1, box 0 is 主胜 (胜平负 3) and box 1 主不胜 (让球胜平负 0).
 */
public class HandicapWinLoseCodeBuilder extends ZqCodeBuilder {

	public HandicapWinLoseCodeBuilder(Context context) {
		super(context);
	}

	@Override
	int globalKey(JCAgainstDataBean bean, int key) {
		if ("+1".equals(bean.getLetVs_letPoint())) {
			return key == 0 ? 2 : 3;
		} else if ("-1".equals(bean.getLetVs_letPoint())) {
			return key == 0 ? 0 : 5;
		}
		return -1;
	}

	/** The two boxes of a match never win together, so this is the odds of the picks. */
	public List<double[]> computeAmounts(List<JCAgainstDataBean> matches) {
		return computeOdds(matches);
	}
}
