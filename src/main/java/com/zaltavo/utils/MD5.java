/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, two per byte, high half first.
 */
package com.zaltavo.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要,用于缓存的key及图片文件名
 */
public class MD5 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * 取得字符串(UTF-8)的MD5值
	 * 
	 * @param str
	 * @return 32位小写十六进制字符串
	 */
	public static String MD5(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
			char[] out = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// The shift keeps a negative byte's sign, so the mask is needed: byte -93 (0xA3)
				// gives (-93 >> 4) & 0x0f = 10, which is 'a', then 3, which is '3'.
				out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
				out[i * 2 + 1] = HEX[digest[i] & 0x0f];
			}
			return new String(out);
		} catch (NoSuchAlgorithmException e) {
			// 每个Java平台都带有MD5
			throw new IllegalStateException(e);
		}
	}
}
