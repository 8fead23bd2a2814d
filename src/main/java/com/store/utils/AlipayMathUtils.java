package com.store.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the payment parameters before they are posted: AES/CBC/PKCS5Padding over the UTF-8
 * text, with a fixed key and IV, sent as Base64 without line breaks.
 */
public class AlipayMathUtils {

    private static final byte[] KEY = "store-pay-key-16".getBytes();
    private static final byte[] IV = "store-pay-iv-016".getBytes();

    private static AlipayMathUtils instance;

    public static synchronized AlipayMathUtils getInstance() {
        if (instance == null) {
            instance = new AlipayMathUtils();
        }
        return instance;
    }

    /** A null value (IpUtil.getLocalIp on a device with no address but loopback) goes as empty text. */
    public String encrypt(String text) throws Exception {
        if (text == null) {
            text = "";
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
