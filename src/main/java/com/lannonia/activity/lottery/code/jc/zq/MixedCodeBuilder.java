package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

import java.util.List;

/**
 * 混合过关 (3011): the keys are the global keys, picks of one match may be in several plays.
 */
public class MixedCodeBuilder extends ZqCodeBuilder {

	public MixedCodeBuilder(Context context) {
		super(context);
	}

	@Override
	int globalKey(JCAgainstDataBean bean, int key) {
		return key;
	}

	/** Per match, what each of its results wins: picks of several plays can win together. */
	public List<double[]> computeAmounts(List<JCAgainstDataBean> matches) {
		return outcomeSums(matches);
	}
}
