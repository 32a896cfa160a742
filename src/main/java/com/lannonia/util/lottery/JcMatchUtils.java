package com.lannonia.util.lottery;

import com.lannonia.model.JCAgainstDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The 竞彩足球 options under the global selection keys (see JCAgainstDataBean) and the prizes a
 * match's picks can win together.
 */
public class JcMatchUtils {

	/** 半全场 option codes of keys 6-14 (half-time result, then full-time result). */
	public static final String[] HALF_FULL = {"00", "01", "03", "10", "11", "13", "30", "31", "33"};
	/** 比分 option codes of keys 23-53; "90", "99" and "09" are 胜其他, 平其他 and 负其他. */
	public static final String[] SCORES = {"90", "10", "20", "21", "30", "31", "32", "40", "41", "42", "50",
			"51", "52", "99", "00", "11", "22", "33", "09", "01", "02", "12", "03", "13", "23", "04", "14", "24",
			"05", "15", "25"};

	/**
	 * The option under a global key: {play code, option code, odds text}, or null for a key out of
	 * range.
	 */
	public static String[] option(JCAgainstDataBean bean, int key) {
		String[] result = null;
		if (key >= 0 && key <= 2) {
			String[] odds = {bean.getV3(), bean.getV1(), bean.getV0()};
			result = new String[] {"3010", "310".substring(key, key + 1), odds[key]};
		} else if (key >= 3 && key <= 5) {
			String[] odds = {bean.getLetVs_v3(), bean.getLetVs_v1(), bean.getLetVs_v0()};
			result = new String[] {"3006", "310".substring(key - 3, key - 2), odds[key - 3]};
		} else if (key >= 6 && key <= 14) {
			String[] odds = {bean.getHalf_v00(), bean.getHalf_v01(), bean.getHalf_v03(), bean.getHalf_v10(),
					bean.getHalf_v11(), bean.getHalf_v13(), bean.getHalf_v30(), bean.getHalf_v31(), bean.getHalf_v33()};
			result = new String[] {"3009", HALF_FULL[key - 6], odds[key - 6]};
		} else if (key >= 15 && key <= 22) {
			String[] odds = {bean.getGoal_v0(), bean.getGoal_v1(), bean.getGoal_v2(), bean.getGoal_v3(),
					bean.getGoal_v4(), bean.getGoal_v5(), bean.getGoal_v6(), bean.getGoal_v7()};
			result = new String[] {"3008", String.valueOf(key - 15), odds[key - 15]};
		} else if (key >= 23 && key <= 53) {
			List<String> score = bean.getScore();
			result = new String[] {"3007", SCORES[key - 23], score == null || score.size() <= key - 23 ? "" : score.get(key - 23)};
		}
		return result;
	}

	public static double toOdds(String text) {
		try {
			return Double.parseDouble(text);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Sets the match's max and min prize (per unit) from its picks under global keys: the largest
	 * and the smallest non-zero sum of the odds that one result of the match makes win together.
	 */
	public static void refreshPrize(JCAgainstDataBean bean) {
		double max = 0;
		double min = 0;
		for (double sum : outcomeSums(bean)) {
			max = Math.max(max, sum);
			min = min == 0 ? sum : Math.min(min, sum);
		}
		bean.setMaxprize(max);
		bean.setMinPrize(min);
	}

	/**
	 * For every result of the match (full-time score up to 7 goals a side, half-time result) that
	 * makes some pick win, the sum of the odds of the picks it makes win.
	 */
	public static double[] outcomeSums(JCAgainstDataBean bean) {
		int let = 0;
		try {
			let = Integer.parseInt(bean.getLetVs_letPoint().replace("+", "").trim());
		} catch (Exception e) {
			let = 0;
		}
		List<Double> sums = new ArrayList<Double>();
		for (int home = 0; home <= 7; home++) {
			for (int guest = 0; guest <= 7; guest++) {
				for (int half = 0; half <= 3; half += half == 1 ? 2 : 1) {
					double sum = 0;
					for (Integer key : bean.selectedStateMap.keySet()) {
						if (wins(key, let, home, guest, half)) {
							sum += toOdds(option(bean, key)[2]);
						}
					}
					if (sum > 0) {
						sums.add(sum);
					}
				}
			}
		}
		double[] result = new double[sums.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = sums.get(i);
		}
		return result;
	}

	/** Whether the option under a global key wins with this full-time score and half-time result. */
	public static boolean wins(int key, int let, int home, int guest, int half) {
		String full = result(home, guest);
		if (key >= 0 && key <= 2) {
			return "310".substring(key, key + 1).equals(full);
		} else if (key >= 3 && key <= 5) {
			return "310".substring(key - 3, key - 2).equals(result(home + let, guest));
		} else if (key >= 6 && key <= 14) {
			return HALF_FULL[key - 6].equals(half + full);
		} else if (key >= 15 && key <= 22) {
			return Math.min(home + guest, 7) == key - 15;
		} else if (key >= 23 && key <= 53) {
			return SCORES[key - 23].equals(scoreCode(home, guest));
		}
		return false;
	}

	private static String result(int home, int guest) {
		return home > guest ? "3" : home == guest ? "1" : "0";
	}

	/** The 比分 option a score falls under. */
	public static String scoreCode(int home, int guest) {
		if (home > guest) {
			return home <= 5 && guest <= 2 ? "" + home + guest : "90";
		} else if (home == guest) {
			return home <= 3 ? "" + home + guest : "99";
		}
		return guest <= 5 && home <= 2 ? "" + home + guest : "09";
	}
}
