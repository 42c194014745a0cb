/*
 * Encrypts and decrypts strings with AES in CBC mode, and the caller supplies the key and IV as
 * strings whose bytes are used directly. encrypt fills the text with zeros to a whole block,
 * because NoPadding adds none, and returns Base64. decrypt reverses this and trims the fill off
 * again. Both build the key through buildKey.
 */
package com.galtedor.ihulu.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密工具类
 */

public class AesUtil {
	/**
	 * With NoPadding the cipher rejects input that is not a multiple of the 16-byte block, so
	 * encrypt has to pad the text itself.
	 */
	private static final String transformation = "AES/CBC/NoPadding";
	
	/**
	 * 加密
	 * 
	 * @param key
	 *            密钥
	 * @param cleartext
	 *            未加密的字符串
	 * @param iv
	 *            偏移量，由 16 字节大小字节流组成
	 * @return 返回 BASE64 编码过的字符串结果
	 */
	public static String encrypt(String key, String cleartext, String iv) {

		String encryString = "";

		try {
			Key keys = buildKey(key);
			Cipher cipher = Cipher.getInstance(transformation);

			int blockSize = cipher.getBlockSize();

			byte[] plaintext = cleartext.getBytes();
			int plaintextLength = plaintext.length;

			if (plaintextLength % blockSize != 0) {
				// Rounds up to the next block: 20 bytes become 20 + (16 - 4) = 32, and a length
				// that is already a multiple of 16 gets no padding.
				plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
			}

			// A new array is zero-filled, so the tail past the copied text is the padding.
			byte[] plaintexts = new byte[plaintextLength];

			System.arraycopy(plaintext, 0, plaintexts, 0, plaintext.length);

			// The IV's bytes must be exactly 16 long or init throws, which reaches the caller as a
			// RuntimeException.
			cipher.init(Cipher.ENCRYPT_MODE, keys, new IvParameterSpec(iv.getBytes()));

			byte[] bt = cipher.doFinal(plaintexts);

			encryString = new String(Base64.encode(bt,0));

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return encryString;
	}

	/**
	 * 解密
	 * 
	 * @param key
	 *            密钥
	 * @param encrypted
	 *            加密过的字符串
	 * @param iv
	 *            偏移量，由 16 字节大小字节流组成
	 * @return 返回解密后的字符串
	 */
	public static String decrypt(String key, String encrypted, String iv) {

		String decrypted = "";

		try {
			Key keys = buildKey(key);

			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, keys, new IvParameterSpec(iv.getBytes()));

			byte[] encryedbytes = Base64.decode(encrypted,0);

			byte[] bt = cipher.doFinal(encryedbytes);

			// trim drops the zero padding and also any whitespace at either end of the original
			// text. A failure anywhere above leaves the empty string to be returned.
			decrypted = new String(bt).trim();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return decrypted;
	}

	private static Key buildKey(String key) throws Exception {
		try {
			// The key bytes must be 16, 24 or 32 long for AES; other lengths fail later, at cipher
			// init.
			Key keys = new SecretKeySpec(key.getBytes(), "AES");

			return keys;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	} 
}
