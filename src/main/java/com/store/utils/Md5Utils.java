/*
 * Produces MD5 digests as 32-character lowercase hex by two routes: md5 formats the digest through
 * BigInteger and pads with zeros, while both md5Hex overloads format it byte by byte in toHex. The
 * string forms call getBytes() with the platform default charset, so the same non-ASCII text can
 * give different digests on different platforms. When MD5 is unavailable md5 throws, while md5Hex
 * returns an empty string.
 */
package com.store.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	public static String md5(String plainText) {
		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("md5");

			byte[] secretBytes = messageDigest.digest(plainText.getBytes());
			// Signum 1 reads the bytes as unsigned, but toString drops leading zeros: a digest
			// whose first byte is 0x0a gives 31 digits, so the loop below pads back to 32.
			String md5code = new BigInteger(1, secretBytes).toString(16);
			// 如果生成数字未满32位，需要前面补0
			for (int i = md5code.length(); i < 32; i++) {
				md5code = "0" + md5code;
			}
			return md5code;
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("没有md5这个算法！");
		}
	}

	public static void main(String[] args) {

		System.out.println(md5("123"));

	}
	
	 /**
     * MD5 加密，返回十六进制字符串
     * 
     * @param plainText
     * @return
     */
	public static String md5Hex(String plainText) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(plainText.getBytes());
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * MD5加密字节数组
     * @param data
     * @return
     */
    public static String md5Hex(byte[] data) {
    	try{
    		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            return toHex(messageDigest.digest());
    	}catch(NoSuchAlgorithmException e){
    		e.printStackTrace();
    	}
    	return "";
    }
    
    private static String toHex(byte[] bytes) {

        // Sized for two characters per byte, so 32 for the 16-byte MD5 digest.
        StringBuffer ret = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase hex digits, high nibble first.
            ret.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16));
            ret.append(Character.forDigit(bytes[i] & 0xf, 16));
        }
        return ret.toString();
    }

}
