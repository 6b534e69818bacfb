package com.solbetia.duobao.base.payutil;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;

public class TbSecurityUtil {

    private static final String SIGN_ALGORITHM = "SHA1WithRSA";

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The check key sent with a bind code: the MD5 of the salted text.
     */
    public static String sign(String content) {
        return md5(content);
    }

    /**
     * RSA signature (SHA1WithRSA, Base64) of an Alipay order; empty when the key cannot sign.
     */
    public static String sign(String content, PrivateKey key) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The merchant key is kept hidden on purpose and is not decoded here: this decodes nothing and
     * gives no key, so a signed Alipay order cannot be signed and ends unpaid.
     */
    public static PrivateKey decodeKey(String hiddenKey) {
        return null;
    }
}
