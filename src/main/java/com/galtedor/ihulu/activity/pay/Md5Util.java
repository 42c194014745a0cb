/*
 * Hashes a byte array with MD5 and returns the digest as lowercase hexadecimal, or null if the
 * digest throws.
 */
package com.galtedor.ihulu.activity.pay;

import java.security.MessageDigest;

/**
 * <p>类说明</p>
 * <p>Md5摘要</p>
 *
 *
 */
public class Md5Util {

    /** Private empty constructor */
    private Md5Util() {};

    /** 摘要成16进制字串 */
    public static final String toMd5Hex(byte[] raws) {
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String hex = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(raws);

            int i = 0;

            byte md5[] = md.digest();
            char str[] = new char[md5.length * 2];
            for( byte b : md5 ){
                // b >>> 4 first widens the byte to an int with sign extension, and & 15 keeps only
                // its high nibble; e.g. (byte)0xAB gives 'a' then 'b', so 16 digest bytes become
                // 32 characters.
                str[i++] = chars[b >>> 4 & 15];
                str[i++] = chars[b & 15];
            }

            hex = new String( str );

        } catch ( Exception ex ) {}
        return hex;
    }
}
