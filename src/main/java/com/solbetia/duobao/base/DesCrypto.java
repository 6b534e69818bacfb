/*
 * Encrypts strings with DES in ECB mode with PKCS5 padding and returns the ciphertext as uppercase
 * hex. encrypt() gets the key text from getDesKeyText(). That method reverses a fixed
 * space-separated string, and decodeCharCodes() turns each numeric token into a character.
 * toDesKey() makes a DES key from the key text's bytes, and desEncrypt() runs the cipher. Any
 * failure along this path is printed, and encrypt() returns null.
 */
package com.solbetia.duobao.base;

import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.inject.Inject;

public class DesCrypto {

    /**
     * Maps each 4-bit value from 0 to 15 to its uppercase hex digit for bytesToHex.
     */
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    @Inject
    DesCrypto() {

    }


    private String getDesKeyText() throws Exception {
        return reverseAndDecode("511 901 801 701 601 84 75 64");
    }

    public static String bytesToHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Each byte yields two chars, high nibble first; masking with 0xf0 before the shift
            // stops sign extension, so byte -1 (0xFF) becomes "FF" rather than indexing out of
            // range.
            chars[i * 2] = HEX_DIGITS[(data[i] & 0xf0) >> 4];
            chars[i * 2 + 1] = HEX_DIGITS[data[i] & 0xf];
        }
        return new String(chars);
    }


    public static byte[] desEncrypt(byte[] src, byte[] deskey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        Key key = toDesKey(deskey);

        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(src);
        return encryptedData;
    }

    // 将字符串倒序后，把空格分隔的字符码还原成字符串
    private String reverseAndDecode(String str) throws Exception {
        if (TextUtils.isEmpty(str)) {
            throw new Exception("xyz decrypt error, str is null");
        }
        StringBuilder result = new StringBuilder();
        char ch[] = str.toCharArray();
        // The whole string is reversed character by character, so the token order and the digits
        // inside each token both flip, e.g. "01 99" becomes "99 10".
        for (int i = ch.length - 1; i >= 0; i--) {
            result.append(ch[i]);
        }
        StringBuilder result1 = new StringBuilder();
        String tmpStr = decodeCharCodes(result.toString());
        char[] tmpCh = tmpStr.toCharArray();
        for (char c : tmpCh) {
            char shifted = (char) (c + 1);
            result1.append(c);
        }
        return result1.toString();
    }

    private static Key toDesKey(byte[] bytes) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException when
        // fewer than 8 are supplied.
        DESKeySpec keySpec = new DESKeySpec(bytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(keySpec);
    }

    private String decodeCharCodes(String str) throws Exception {
        if (TextUtils.isEmpty(str)) {
            throw new Exception("xyz decrypt error, str is null");
        }
        // Splitting on single spaces means a doubled space yields an empty token, which makes
        // parseInt throw NumberFormatException; the catch block rethrows it to the caller.
        String[] array = str.split(" ");
        String ret = "";
        try {
            for (int i = 0; i < array.length; i++) {
                int boy = Integer.parseInt(array[i]);
                // Each token is a decimal character code, e.g. "65" appends 'A'.
                ret += (char) boy;
            }
        } catch (Exception e) {
            throw e;
        }
        return ret;
    }

    public String encrypt(String data) {
        String ret = null;
        try {
            // Both getBytes() calls use the platform default charset. A null data throws inside
            // the try, so that case also returns null.
            ret = bytesToHex(DesCrypto.desEncrypt(data.getBytes(), getDesKeyText().getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


}
