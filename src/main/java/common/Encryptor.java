/*
 * Calls PublicAESEncrypUtil.Encrypt without a checked exception. Any failure is rethrown as an
 * IllegalStateException whose cause is the original exception.
 */
package common;

import com.sollalor.network.aes.PublicAESEncrypUtil;

/**
 * Encrypts the tokens sent to the geo server, with the same AES as the app's other requests.
 */
public class Encryptor {

    public static String encrypt(String plain, String key) {
        try {
            return PublicAESEncrypUtil.Encrypt(plain, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
