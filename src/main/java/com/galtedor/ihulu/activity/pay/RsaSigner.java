/*
 * Signs a string with an RSA private key given as Base64 PKCS#8 text, using SHA1withRSA over the
 * UTF-8 bytes, and returns the signature in Base64 through Base64Codec. Any failure is printed and
 * null is returned.
 */
package com.galtedor.ihulu.activity.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * <p>类说明</p>
 * <p>RSA 签名工具，提供数据数字签名。</p>
 *
 *
 */
public class RsaSigner{

    private static final String RSA_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET_NAME = "UTF-8";

    public static String sign(String signData, String priKey){
        String sign = null;
        try {
            // Base64Codec.decode returns null for malformed key text, so key building then throws
            // and is caught below.
            PrivateKey rsaKey = KeyFactory.getInstance(RSA_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(priKey)));

            //使用SHA1WithRSA算法对信息摘要进行签名。
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(rsaKey);
            // A fixed charset makes the signed bytes independent of the platform default encoding.
            signature.update(signData.getBytes(CHARSET_NAME));
            sign = Base64Codec.encode(signature.sign());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sign;
    }

}
