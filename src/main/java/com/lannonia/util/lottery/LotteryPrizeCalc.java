package com.lannonia.util.lottery;

import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.util.PublicMethod;

import java.util.List;

/**
 * Prize ranges of 竞彩 parlays, per 2-元 bet. prizes holds one double[] per picked match (the
 * odds of its picks, or what its results win), dans the 胆 flags in the same order; a parlay must
 * hold every 胆. The high end of a range sums the best case of every bet, the low end is the
 * smallest bet that can win.
 */
public class LotteryPrizeCalc {

	/** Σ over the m-match parlays of the product of each match's best odds, × 2. */
	public static double calcMaxPrizeSum(List<double[]> prizes, int m, List<Boolean> dans, int danCnt) {
		return calcComboMaxPrizeSum(prizes.size(), prizes, m, dans, danCnt);
	}

	/** The smallest product of each match's lowest odds over the m-match parlays, × 2. */
	public static double calcMinPrize(List<double[]> prizes, int m, List<Boolean> dans, int danCnt) {
		return calcComboMinPrize(prizes.size(), prizes, m, dans, danCnt);
	}

	/** As calcMinPrize, with what each match's results win. */
	public static double calcMinPrizeByCount(List<double[]> counts, int m, List<Boolean> dans, int danCnt) {
		return calcMinPrize(counts, m, dans, danCnt);
	}

	/**
	 * M串N: for every group of n of the matches, Σ over its k-match parlays of the best products,
	 * × 2. A k-match parlay lies in C(size-k, n-k) groups.
	 */
	public static double calcComboMaxPrizeSum(int n, List<double[]> prizes, int k, List<Boolean> dans, int danCnt) {
		double groups = 1;
		for (int i = 1; i <= n - k; i++) {
			groups = groups * (prizes.size() - n + i) / i;
		}
		double sum = 0;
		for (int[] parlay : parlays(prizes.size(), k, dans, danCnt)) {
			double product = 2;
			for (int i : parlay) {
				product *= max(prizes.get(i));
			}
			sum += product * groups;
		}
		return sum;
	}

	public static double calcComboMinPrize(int n, List<double[]> prizes, int k, List<Boolean> dans, int danCnt) {
		double low = 0;
		for (int[] parlay : parlays(prizes.size(), k, dans, danCnt)) {
			double product = 2;
			for (int i : parlay) {
				product *= min(prizes.get(i));
			}
			low = low == 0 ? product : Math.min(low, product);
		}
		return low;
	}

	/** With more 胆 than k no parlay holds them all: the smallest k-match parlay of any matches. */
	public static double calcComboMinPrizeWithDan(List<double[]> prizes, List<String> counts, List<Boolean> dans,
			int n, int k, int danCnt) {
		return calcComboMinPrize(n, prizes, k, dans, 0);
	}

	/** The lowest odds of all picks, × 2 × multiple, as "x.xx元". */
	public static String buildMinPrizeText(List<double[]> counts, int mult) {
		double low = 0;
		for (double[] values : counts) {
			low = low == 0 ? min(values) : Math.min(low, min(values));
		}
		return format(low * 2 * mult);
	}

	/** Single-match bets: Σ over the matches of their best odds, × 2 × multiple. */
	public static String buildMaxPrizeText(List<double[]> prizes, int mult) {
		double high = 0;
		for (double[] values : prizes) {
			high += max(values);
		}
		return format(high * 2 * mult);
	}

	/** Single-match bets of several plays: Σ over the picked matches of their max prize, × 2 × multiple. */
	public static String buildMatchesMaxPrizeText(List<JCAgainstDataBean> matches, int mult) {
		double high = 0;
		for (JCAgainstDataBean bean : matches) {
			if (bean.selectedStateMap.size() > 0) {
				JcMatchUtils.refreshPrize(bean);
				high += bean.getMaxprize();
			}
		}
		return format(high * 2 * mult);
	}

	public static String buildPrizeRangeText(List<double[]> prizes, int mult) {
		return buildMinPrizeText(prizes, mult) + "~" + buildMaxPrizeText(prizes, mult);
	}

	/** The k-match parlays of size matches (as index arrays) that hold every 胆. */
	static List<int[]> parlays(int size, int k, List<Boolean> dans, int danCnt) {
		List<int[]> parlays = PublicMethod.getCombinations(size, k);
		if (danCnt > 0) {
			for (int p = parlays.size() - 1; p >= 0; p--) {
				int held = 0;
				for (int i : parlays.get(p)) {
					held += dans.get(i) ? 1 : 0;
				}
				if (held < danCnt) {
					parlays.remove(p);
				}
			}
		}
		return parlays;
	}

	private static double max(double[] values) {
		double max = 0;
		for (double v : values) {
			max = Math.max(max, v);
		}
		return max;
	}

	private static double min(double[] values) {
		double min = 0;
		for (double v : values) {
			min = min == 0 ? v : Math.min(min, v);
		}
		return min;
	}

	private static String format(double value) {
		return String.format("%.2f", value) + "元";
	}
}
