package com.lannonia.util;

import android.content.Context;

/**
 * Screen sizes and small display helpers.
 */
public class DensityUtils {

	/**
	 * dp to pixels, rounded to the nearest pixel
	 */
	public static int dipToPx(float dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * A number of minutes or seconds as two digits: 5 gives "05".
	 */
	public static String toTwoDigits(long value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
