/*
 * Wraps JCA primitives: AES/CBC/PKCS5 in either direction, HMAC-SHA256, 16-byte random IVs, Base64
 * and lowercase hex encoding. The cipher and MAC helpers print any checked exception and return
 * null instead. validMac chains these helpers: it derives an expected MAC, hex-encodes it, then
 * HMACs both sides with a fresh random key and compares them with MessageDigest.isEqual.
 */
package com.melririx.watercameralib.net;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    
    private static final String TAG = "CipherUtil";
    
    /**
     * mode is Cipher.ENCRYPT_MODE or DECRYPT_MODE. The key must be 16, 24 or 32 bytes and the iv
     * 16 bytes, or the init exception is printed and null returned.
     */
    public static byte[] aesCipher(int mode, byte[] input, byte[] key, byte[] iv) {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            Key secretKey = new SecretKeySpec(key, cipher.getAlgorithm());
            AlgorithmParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(mode, secretKey, ivParameterSpec);
            return cipher.doFinal(input);

        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encodeToBase64String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] getMAC(byte[] message, byte[] key) {
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA256");
            Key secretKey = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secretKey);
            return mac.doFinal(message);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] getRandomIV() {
        SecureRandom random = new SecureRandom();
        byte[] randomBytes = new byte[16];
        random.nextBytes(randomBytes);
        return randomBytes;
    }

    public static boolean validMac(byte[] knownMac, byte[] userMac, byte[] toUserMacBytes) {
        byte[] randomIV = getRandomIV();
        // Expected side: HMAC of knownMac keyed by userMac, turned into lowercase hex text and
        // then its bytes, then HMAC'd again with the random bytes as key.
        byte[] knownRandomMac = getMAC(toLowerCaseHexString(getMAC(knownMac, userMac)).getBytes(), randomIV);
        // The caller's bytes get the same randomly keyed HMAC, so the result is true in effect
        // only when toUserMacBytes equals that hex text byte for byte.
        byte[] validRandomMac = getMAC(toUserMacBytes, randomIV);
        return MessageDigest.isEqual(knownRandomMac, validRandomMac);
    }

    public static String toLowerCaseHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Values under 0x10 get a leading zero so each byte yields two digits: 0x0A becomes
            // 0a. The b & 0xff mask turns a signed byte such as -1 into 255, giving ff.
            if ((b & 0xff) < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(b & 0xff));
        }
        return sb.toString();
    }

}
