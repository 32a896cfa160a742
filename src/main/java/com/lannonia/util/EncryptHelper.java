package com.lannonia.util;

import com.lannonia.contansts.AppConstants;

/**
 * A pay password as it is sent to the server: encrypted with the protocol's key (CryptoUtil).
 */
public class EncryptHelper {

	/** "" when it cannot be encrypted. */
	public static String encrypt(String text) {
		try {
			return CryptoUtil.encrypt(text, AppConstants.encodedSecret);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
