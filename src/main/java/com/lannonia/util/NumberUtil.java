/*
 * Validates user-entered numbers: all-digit text, 11-digit mobile numbers, and 18-digit identity
 * numbers. Identity numbers are checked for format, for a real birth date that is not in the
 * future, and for the check character.
 */
package com.lannonia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数字、证件号码与手机号码的校验
 */
public class NumberUtil {

	/** 身份证前17位的加权因子 */
	private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	/** 加权和模11对应的校验码 */
	private static final String ID_CARD_CHECK_CODES = "10X98765432";

	/**
	 * 全部是数字（非空）
	 */
	public static boolean isNumber(String text) {
		if (text == null || text.length() == 0) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 校验18位身份证号码：合法时返回"YES"，否则返回错误提示
	 */
	public static String validateIdCard(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
			return "身份证号码格式不正确";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient, so a month 13 or a day 32 in positions 6 to 13 fails to parse instead of
		// rolling over into a later date.
		format.setLenient(false);
		try {
			Date birthday = format.parse(idCard.substring(6, 14));
			if (birthday.after(new Date())) {
				return "身份证出生日期无效";
			}
		} catch (ParseException e) {
			return "身份证出生日期无效";
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
		}
		// Example: a weighted sum of 100 gives 100 % 11 = 1, so the last character must be '0'. An
		// index of 2 requires 'X', accepted in either case because of toUpperCase.
		char checkCode = ID_CARD_CHECK_CODES.charAt(sum % 11);
		if (Character.toUpperCase(idCard.charAt(17)) != checkCode) {
			return "身份证号码校验位不正确";
		}
		return "YES";
	}

	/**
	 * 11位手机号码，1开头
	 */
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}
}
