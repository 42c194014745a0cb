/*
 * Encrypts and decrypts strings with triple DES in CBC mode, using a key and IV held in static
 * fields. encrypt pads the UTF-8 text with zeros to a multiple of 8 bytes via padToBlockSize,
 * because NoPadding adds none, then Base64-encodes it and removes line breaks. decrypt
 * Base64-decodes, decrypts, and drops trailing zero bytes with trimTrailingZeros. Text that itself
 * ends in zero characters therefore does not round-trip exactly.
 */
package com.galtedor.ihulu.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtil {
	private static byte[] iv = new byte[] { 0x37, 0x30, 0x35, 0x30, 0x33, 0x31, 0x30, 0x32 };
	
	/**
	 * Stored as Base64; its decoded bytes form the DESede key spec, which needs at least 24 bytes.
	 */
	private static String desKey = "PLACEHOLDERKEYPLACEHOLDERKEY0000";
	
	/**
	 * @param value
	 * 	加密所需的字符串
	 * @return
	 * 	加密后返回的字符串
	 * @throws Exception
	 */
	public static String encrypt(String value) throws Exception{
		value = padToBlockSize(value);
		
		DESedeKeySpec dks = new DESedeKeySpec(Base64.decode(desKey, Base64.DEFAULT));
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
		SecretKey secretKey = skf.generateSecret(dks);
		
		byte[] plainText = value.getBytes("UTF8");
		
		Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
		Key key = new SecretKeySpec(secretKey.getEncoded(), "DESede");
		IvParameterSpec ips  = new IvParameterSpec(iv);
		
		cipher.init(Cipher.ENCRYPT_MODE, key, ips);
		byte[] encryptData = cipher.doFinal(plainText);
		
		String encryptStr = new String(Base64.encode(encryptData, Base64.DEFAULT));
		// Base64.DEFAULT inserts line breaks into long output, and they are removed here so the
		// result is one line.
		encryptStr = stripLineChars(encryptStr);
		return encryptStr;
	}
	
	/**
	 * @param value
	 * 	解密所需的字符串
	 * @return
	 * 	解密后返回的字符串
	 * @throws Exception
	 */
	public static String decrypt(String value) throws Exception{
		
		DESedeKeySpec dks = new DESedeKeySpec(Base64.decode(desKey, Base64.DEFAULT));
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
		SecretKey secretKey = skf.generateSecret(dks);
		
		// The input must decode to a multiple of 8 bytes, or doFinal throws, since the cipher
		// removes no padding.
		byte[] encInput = Base64.decode(value, Base64.DEFAULT);
		Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
		Key key = new SecretKeySpec(secretKey.getEncoded(), "DESede");
		IvParameterSpec ips = new IvParameterSpec(iv);
		
		cipher.init(Cipher.DECRYPT_MODE, key, ips);
		
		byte[] plainTextPadded = cipher.doFinal(encInput);
		plainTextPadded = trimTrailingZeros(plainTextPadded);
		String decryptStr = new String(plainTextPadded, "UTF8");
		return decryptStr;
	}
	
	private static String stripLineChars(String input){
		StringBuffer sb = new StringBuffer(input);
		
		for(int i=0; i<sb.length(); i++){
			if(sb.charAt(i)=='\n'){
				sb = sb.deleteCharAt(i);
			}
		}
		
		for(int i=0; i<sb.length(); i++){
			if(sb.charAt(i)=='\r'){
				sb = sb.deleteCharAt(i);
			}
		}
		return sb.toString();
	}
	
	public static String padToBlockSize(String value){
		try {
			byte[] plaintext = value.getBytes("UTF8");
			// Always adds 1 to 8 zero bytes: 5 bytes grow to 5 + (8 - 5) = 8, while 8 bytes grow
			// to 16.
			int plaintextPaddedLength = plaintext.length+(8-(plaintext.length%8));
			byte[] plaintextPadded = new byte[plaintextPaddedLength];
			System.arraycopy(plaintext, 0, plaintextPadded, 0, plaintext.length);
			for(int i = plaintext.length; i < plaintextPadded.length; i++)
			{
				plaintextPadded[i] = 0;
			}
			// Zero bytes are valid UTF-8, so when encrypt encodes the string again it gets the
			// same padded bytes back.
			value = new String(plaintextPadded, "UTF8");
		} catch (UnsupportedEncodingException e) {
			System.out.println("Crypter.padding UnsupportedEncodingException");
			value = null;
		}
		return value;
	}
	
	public static byte[] trimTrailingZeros(byte[] value){
		int strip = 0;
		// Scans from the end for the last non-zero byte. For {a, b, 0, 0} it stops at i = 2, so
		// strip = 4 - 2 = 2 and two bytes remain. An all-zero array leaves strip at 0 and is
		// returned whole.
		for(int i= value.length ; i>0; i--){
			if(value[i-1]!=(byte)0){
				strip = value.length-i;
				break;
			}
		}
		byte[] decryptData = new byte[value.length-strip];
		System.arraycopy(value, 0, decryptData, 0, decryptData.length);
		return decryptData;
	}
	
}
