/*
 * Encrypt and Decrypt are inverses. Encrypt turns text into UTF-8 bytes, runs AES over them and
 * Base64-encodes the result; Decrypt undoes these steps in reverse order. Both build their key
 * through keyOf, so the same key text gives the same key.
 */
package com.sollalor.network.aes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding over UTF-8 text; the cipher text travels as Base64. The key text's UTF-8
 * bytes are cut or zero-padded to 16 bytes (AES-128), so the app's keys of any length work.
 */
public class PublicAESEncrypUtil {

    public static String Encrypt(String sSrc, String sKey) throws Exception {
        // A new Cipher is made on every call, so concurrent callers never share one.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(sKey));
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * Throws when the text is not Base64 or was not encrypted with this key.
     */
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyOf(sKey));
        // The trim drops a leading or trailing newline, which the basic Base64 decoder would
        // reject.
        byte[] original = cipher.doFinal(Base64.getDecoder().decode(sSrc.trim()));
        return new String(original, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keyOf(String sKey) {
        // For example, "abc" gives 3 key bytes followed by 13 zero bytes. A key of 20 bytes keeps
        // only its first 16.
        return new SecretKeySpec(Arrays.copyOf(sKey.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
