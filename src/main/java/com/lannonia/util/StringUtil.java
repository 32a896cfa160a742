/*
 * Null-safe emptiness checks: null and zero-length text both count as empty.
 */
package com.lannonia.util;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}
}
