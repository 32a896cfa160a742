package com.lannonia.activity.lottery.code.jc.zq;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The 竞彩足球 bet code, shared by the play builders. One pass type's code is
 * "M:k1,k2|match;match;...": the pass type as its group size M and the sizes k of the parlays
 * counted in each M-match group ("2串1" is 2:2, "3串4" is 3:2,3, 单关 is 1:1), then every picked
 * match as day+teamId, "*" for a 胆, "=", and its picks per play as "play:option,option", plays
 * joined by "+". The odds text (betOdds) is the same with "@odds" after each option. Option codes:
 * 胜平负/让球胜平负 3, 1, 0; 总进球 0-7; 半全场 e.g. 31; 比分 e.g. 21 (90, 99, 09 the 其他).
 */
abstract class ZqCodeBuilder {

	/** M串N with the parlay sizes it counts in each group of M matches. */
	private static final String[] COMBOS = {"3串3=2", "3串4=2,3", "4串4=3", "4串5=3,4", "4串6=2", "4串11=2,3,4",
			"5串5=4", "5串6=4,5", "5串10=2", "5串16=3,4,5", "5串20=2,3", "5串26=2,3,4,5", "6串6=5", "6串7=5,6",
			"6串15=2", "6串20=3", "6串22=4,5,6", "6串35=2,3", "6串42=3,4,5,6", "6串50=2,3,4", "6串57=2,3,4,5,6",
			"7串7=6", "7串8=6,7", "7串21=5", "7串35=4", "7串120=2,3,4,5,6,7", "8串8=7", "8串9=7,8", "8串28=6",
			"8串56=5", "8串70=4", "8串247=2,3,4,5,6,7,8"};

	protected final Context context;

	ZqCodeBuilder(Context context) {
		this.context = context;
	}

	/** The global key (JCAgainstDataBean) of the pick under this builder's key, or -1. */
	abstract int globalKey(JCAgainstDataBean bean, int key);

	public String buildContent(String pass, List<JCAgainstDataBean> matches) {
		return build(pass, matches, false, null);
	}

	public String buildSummary(String pass, List<JCAgainstDataBean> matches) {
		return build(pass, matches, true, null);
	}

	/** The odds of each picked match's picks, one array per match with picks. */
	public List<double[]> computeOdds(List<JCAgainstDataBean> matches) {
		List<double[]> result = new ArrayList<double[]>();
		for (JCAgainstDataBean bean : matches) {
			if (bean.selectedStateMap.size() > 0) {
				List<String[]> picks = picks(bean);
				double[] odds = new double[picks.size()];
				for (int i = 0; i < odds.length; i++) {
					odds[i] = JcMatchUtils.toOdds(picks.get(i)[2]);
				}
				result.add(odds);
			}
		}
		return result;
	}

	/**
	 * Per picked match, the sums its results win (JcMatchUtils.outcomeSums): picks of several
	 * plays can win together. Keys must be global.
	 */
	static List<double[]> outcomeSums(List<JCAgainstDataBean> matches) {
		List<double[]> result = new ArrayList<double[]>();
		for (JCAgainstDataBean bean : matches) {
			if (bean.selectedStateMap.size() > 0) {
				result.add(JcMatchUtils.outcomeSums(bean));
			}
		}
		return result;
	}

	/** The picks of a match in key order, as {play, option, odds}. */
	List<String[]> picks(JCAgainstDataBean bean) {
		List<String[]> picks = new ArrayList<String[]>();
		for (Integer key : new TreeSet<Integer>(bean.selectedStateMap.keySet())) {
			String[] option = JcMatchUtils.option(bean, globalKey(bean, key));
			if (option != null) {
				picks.add(option);
			}
		}
		return picks;
	}

	/** The code (or with odds, the odds text) of one pass type; only the play onlyPlay when given. */
	String build(String pass, List<JCAgainstDataBean> matches, boolean withOdds, String onlyPlay) {
		StringBuilder code = new StringBuilder(passToken(pass)).append('|');
		boolean first = true;
		for (JCAgainstDataBean bean : matches) {
			Map<String, StringBuilder> plays = new LinkedHashMap<String, StringBuilder>();
			for (String[] pick : picks(bean)) {
				if (onlyPlay != null && !onlyPlay.equals(pick[0])) {
					continue;
				}
				StringBuilder options = plays.get(pick[0]);
				if (options == null) {
					options = new StringBuilder(pick[0]).append(':');
					plays.put(pick[0], options);
				} else {
					options.append(',');
				}
				options.append(pick[1]);
				if (withOdds) {
					options.append('@').append(pick[2]);
				}
			}
			if (plays.isEmpty()) {
				continue;
			}
			code.append(first ? "" : ";").append(bean.getDay()).append(bean.getTeamId())
					.append(bean.isDan() ? "*" : "").append('=');
			boolean firstPlay = true;
			for (StringBuilder options : plays.values()) {
				code.append(firstPlay ? "" : "+").append(options);
				firstPlay = false;
			}
			first = false;
		}
		return code.toString();
	}

	/** "2串1" gives 2:2, "3串4" gives 3:2,3, 单关 gives 1:1. */
	String passToken(String pass) {
		if (pass.equals(context.getString(R.string.jc_touzhu_DAN))) {
			return "1:1";
		}
		String[] parts = pass.trim().split("串");
		if ("1".equals(parts[1])) {
			return parts[0] + ":" + parts[0];
		}
		for (String combo : COMBOS) {
			if (combo.startsWith(pass.trim() + "=")) {
				return parts[0] + ":" + combo.substring(combo.indexOf('=') + 1);
			}
		}
		return parts[0] + ":" + parts[0];
	}
}
