/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hex, through one
 * shared instance.
 */
package com.veltevik.utils;

import java.security.MessageDigest;

public class MD5Utils {
	public static final String MD5_KEY = "MD5_KEY_PLACEHOLDER";

	private static final MD5Utils instance = new MD5Utils();

	public static MD5Utils getInstance() {
		return instance;
	}

	public String toMD5(String value) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(value.getBytes("utf-8"));
			byte[] b = digest.digest();

			StringBuffer buffer = new StringBuffer("");
			for (int i = 0; i < b.length; i++) {
				int j = b[i];
				// Java bytes are signed, so a byte of -1 is shifted to 255, keeping every value in
				// 0..255.
				if (j < 0) {
					j += 256;
				}

				// Values below 16 get a leading zero so each byte yields exactly two hex digits,
				// e.g. 10 becomes "0a", giving 32 characters in all.
				if (j < 16) {
					buffer.append("0");
				}
				buffer.append(Integer.toHexString(j));

			}
			return buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If hashing throws, the caller gets the input string back unchanged instead of a digest.
		return value;
	}
}
