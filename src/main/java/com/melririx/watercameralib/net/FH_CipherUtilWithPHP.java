/*
 * Encrypts byte payloads with AES-CBC and wraps them as URL-safe Base64 JSON holding the IV, the
 * ciphertext and an HMAC-SHA256 tag, then reverses that process. encrypt draws a random IV, runs
 * aesCipher, and has Message compute the tag and serialize the result. decrypt parses the envelope
 * back into a Message, checks its tag, and decrypts only if it matches. mKey serves as both the
 * cipher key and the HMAC key, and failures come back as null rather than as exceptions.
 */
package com.melririx.watercameralib.net;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class FH_CipherUtilWithPHP
{
    private static final String TAG = "FH_CipherUtilWithPHP";

    private static final String AES_MODE = "AES/CBC/PKCS5PADDING";
    /**
     * Only the no-argument constructor reads this, so it must hold the wanted key before that
     * constructor runs; instances built earlier keep their old key.
     */
    public static String base64Key = "BASE64_KEY_PLACEHOLDER";
    private byte[] mKey;

    /**
     * A non-static inner class, so its constructor and validMac can reach the enclosing instance's
     * mKey; iv and value are held Base64-encoded and mac as lowercase hex.
     */
    public class Message {
        String iv;
        String value;
        String mac;


        public Message(byte[] iv, byte[] value) {
            this.iv = encode(iv);
            this.value = encode(value);
            // The tag covers the Base64 text of iv followed by that of value, not the raw bytes,
            // so the receiving side must join the same two strings in the same order.
            this.mac = toLowerCaseHexString(getMAC((this.iv + this.value).getBytes(), mKey));
        }

        public Message(String iv, String value, String mac) {
            this.iv = iv;
            this.value = value;
            this.mac = mac;
        }

        public String getRequestData() {
            JSONObject jdata = new JSONObject();
            try {
                jdata.put("iv", iv);
                jdata.put("value", value);
                jdata.put("mac", mac);
                // Uses URL-safe characters and no line breaks, so the result can go into a URL or
                // form field; decrypt reads it back with URL_SAFE.
                return Base64.encodeToString(jdata.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public boolean validMac() {
            // both MACs are re-hashed with a random key so the comparison does not leak the expected MAC
            byte[] randomKey = getRandomIV();

            // Recomputes the tag the way the first constructor does and hex-encodes it, so it has
            // the same form as the received mac string.
            byte[] rawMac =getMAC((iv + value).getBytes(), mKey);
            byte[] encodedMac = getMAC(toLowerCaseHexString(rawMac).getBytes(), randomKey);

           byte[] theirMac = getMAC(mac.getBytes(), randomKey);
            return MessageDigest.isEqual(encodedMac, theirMac);
        }
    }

    /**
     * A single-shot AES/CBC/PKCS5 transform shared by encrypt and decrypt; mode picks the
     * direction, the key must be 16, 24 or 32 bytes, iv must be 16 bytes, and any listed exception
     * is printed and turned into null.
     */
    private byte[] aesCipher(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            //返回一个新构造的 Cipher 对象，该对象实现了转换/模式/填充的具体算法
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, cipher.getAlgorithm());
            //SecretKeySpec ：此类为机密密钥规范 （透明表示此密钥的实际密钥材料）。
            //构造一个密钥材料，该密钥材料在key.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            //IvParameterSpec ：使用算法参数规范作为初始化向量的参数规范
            //构造一个使用指定中的字节作为IV来创建IV参数的密钥。
            cipher.init(mode, secretKeySpec, ivParameterSpec);
            //使用给定的密钥和算法参数集初始化该Cipher对象。
            return cipher.doFinal(data);//按照单部分操作加密或解密数据，或者结束一个多部分操作。
        } catch (NoSuchPaddingException e) { // 没有这样的填充异常
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) { //没有这样的算法异常
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) { // 无效算法参数异常
            e.printStackTrace();
        } catch (InvalidKeyException e) { //无效的密钥异常
            e.printStackTrace();
        } catch (BadPaddingException e) { // 错误的填充异常
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) { // 非法的块大小异常
            e.printStackTrace();
        }
        return null;
    }


    public FH_CipherUtilWithPHP() {
        mKey = decode(base64Key);
    }

    public FH_CipherUtilWithPHP(byte[] key) {
        mKey = key;
    }


    private String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    private byte[] getMAC(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, mac.getAlgorithm()));
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fresh bytes on every call; they serve both as the CBC IV and as validMac's throwaway
     * comparison key.
     */
    private byte[] getRandomIV() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    public String encrypt(byte[] plaintext) {

        byte[] iv = getRandomIV();//16 random bytes
        byte[] cipherText = aesCipher(Cipher.ENCRYPT_MODE, plaintext, mKey, iv);

        Message message = new Message(iv, cipherText);
        return message.getRequestData();
    }

    public byte[] decrypt(String message) {
        try {
            // Reverses getRequestData: URL-safe Base64 to JSON text, then the three string fields;
            // a missing field throws JSONException and the method returns null, as it also does
            // when the tag check fails.
            String temp = new String(Base64.decode(message, Base64.URL_SAFE));//解码
            JSONObject jMessage = new JSONObject(temp);
            Message data = new Message(jMessage.getString("iv"), jMessage.getString("value"), jMessage.getString("mac"));

            if (data.validMac()) {
                byte[] plaintext = aesCipher(Cipher.DECRYPT_MODE, decode(data.value), mKey, decode(data.iv));
                return plaintext;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Two lowercase hex digits per byte, e.g. byte -1 masks to 255 and gives "ff", while byte 10
     * gives "a", padded to "0a"; a 32-byte MAC gives 64 characters, and null gives an empty
     * string.
     */
    private String toLowerCaseHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (byte byt : bytes) {
            int ubyt = byt & 0x0FF;
            if (ubyt < 16) {
                ret.append('0');
            }
            String s = Integer.toHexString(ubyt);
            ret.append(s);
        }

        return ret.toString();
    }

}
