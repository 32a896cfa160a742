/*
 * Classifies lottery codes by exact membership in fixed sets, each holding a family name and its
 * play codes. PublicMethod builds its 竞彩, 北单, 追号 and 11选5 checks on these.
 */
package com.lannonia.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 按彩种标识判断彩种类别
 */
public class PublicUtils {

	/** 竞彩篮球及其玩法 */
	private static final Set<String> BASKETBALL = codes("jclq", "3001", "3002", "3003", "3004", "3005");
	/** 北京单场及其玩法 */
	private static final Set<String> SINGLE = codes("bjdc", "5001", "5002", "5003", "5004", "5005", "5006");
	/**
	 * Codes match exactly and case-sensitively, so "11X5" or a code with spaces is not found.
	 */
	private static final Set<String> ELEVEN5 = codes("11x5", "2006", "2007", "2800", "2801", "2802", "2803", "2804", "2805", "2806");
	private static final Set<String> K3 = codes("k3", "1008", "1009", "1010", "1011", "1012");
	private static final Set<String> KL10 = codes("kl10", "1804", "1805", "1806", "1807");
	private static final Set<String> SSC = codes("ssc", "1007", "1013", "1014");

	/**
	 * A null lotno gives false, since HashSet accepts a null lookup.
	 */
	public static boolean isBasketballLottery(String lotno) {
		return BASKETBALL.contains(lotno);
	}

	public static boolean isSingleLottery(String lotno) {
		return SINGLE.contains(lotno);
	}

	public static boolean is11x5Lottery(String lotno) {
		return ELEVEN5.contains(lotno);
	}

	public static boolean isK3Lottery(String lotno) {
		return K3.contains(lotno);
	}

	public static boolean isKl10Lottery(String lotno) {
		return KL10.contains(lotno);
	}

	public static boolean isSscLottery(String lotno) {
		return SSC.contains(lotno);
	}

	/**
	 * Copied into a HashSet so each lookup is a hash test; duplicate codes collapse into one.
	 */
	private static Set<String> codes(String... codes) {
		return new HashSet<String>(Arrays.asList(codes));
	}
}
