/*
 * Calls TripleDesUtil.encrypt and rethrows any exception wrapped in a RuntimeException.
 */
package com.galtedor.ihulu.util;

public class EncryptUtil {

	public static String encrypt(String value) {
		try {
			return TripleDesUtil.encrypt(value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
