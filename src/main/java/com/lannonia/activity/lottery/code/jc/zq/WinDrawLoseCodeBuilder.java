package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

import java.util.List;

/**
 * 胜平负 with 让球胜平负: keys 0-2 胜平负, 3-5 让球胜平负 (the global keys).
 */
public class WinDrawLoseCodeBuilder extends ZqCodeBuilder {

	public WinDrawLoseCodeBuilder(Context context) {
		super(context);
	}

	@Override
	int globalKey(JCAgainstDataBean bean, int key) {
		return key;
	}

	/** The code of the picks of one play only: "3010" 胜平负 or "3006" 让球胜平负. */
	public String buildContentByLotno(String lotno, String pass, List<JCAgainstDataBean> matches) {
		return build(pass, matches, false, lotno);
	}

	public String buildSummaryByLotno(String lotno, String pass, List<JCAgainstDataBean> matches) {
		return build(pass, matches, true, lotno);
	}

	/**
	 * With picks in both plays: per match, what each of its results wins (both plays' picks can
	 * win together).
	 */
	public List<double[]> computeSingleTypeOdds(List<JCAgainstDataBean> matches) {
		return outcomeSums(matches);
	}

	/** The odds of every pick, per match. */
	public List<double[]> computeAllAmounts(List<JCAgainstDataBean> matches) {
		return computeOdds(matches);
	}
}
