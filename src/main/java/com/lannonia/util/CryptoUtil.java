/*
 * Encrypts text to Base64 and decrypts it back with AES, deriving the key from a key string on
 * each call, so encrypt and decrypt must be given the same key string.
 */
package com.lannonia.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 协议的加解密：AES/ECB/PKCS5Padding，AES密钥为key的UTF-8字节的MD5，密文为Base64(NO_WRAP)文本。
 */
public class CryptoUtil {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	public static String encrypt(String plain, String key) throws Exception {
		// A new Cipher is made on every call, so no cipher state is shared between calls or
		// between threads.
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
		byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	public static String decrypt(String text, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
		byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
		return new String(decrypted, "UTF-8");
	}

	private static SecretKeySpec aesKey(String key) throws Exception {
		// MD5 always gives 16 bytes, so the key is AES-128 whatever the length of key.
		byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		return new SecretKeySpec(md5, "AES");
	}
}
