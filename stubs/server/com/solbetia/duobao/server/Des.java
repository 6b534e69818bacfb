package com.solbetia.duobao.server;

import com.solbetia.duobao.base.DesCrypto;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * Local backend server (stubs/server): the crypto hookup. The app DES-encrypts the JSON bodies it
 * posts under base_url, and the q parameter of some pages, as upper-case hex
 * (DesCrypto.encrypt). The key is taken at run time from the app's own DesCrypto, which decodes
 * it itself; it is kept only as a Key object and never written anywhere.
 */
class Des {

    private static Key key;

    private static synchronized Key key() throws Exception {
        if (key == null) {
            Constructor<DesCrypto> constructor = DesCrypto.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            DesCrypto crypto = constructor.newInstance();
            Method keyText = DesCrypto.class.getDeclaredMethod("getDesKeyText");
            keyText.setAccessible(true);
            Method toDesKey = DesCrypto.class.getDeclaredMethod("toDesKey", byte[].class);
            toDesKey.setAccessible(true);
            key = (Key) toDesKey.invoke(null, ((String) keyText.invoke(crypto)).getBytes());
        }
        return key;
    }

    /** True when the text has the form DesCrypto.encrypt gives: upper-case hex, whole blocks. */
    static boolean looksEncrypted(String text) {
        return text.length() > 0 && text.length() % 16 == 0 && text.matches("[0-9A-F]+");
    }

    static String decrypt(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not a DES body of the app", e);
        }
    }
}
