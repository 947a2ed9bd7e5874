/*
 * Computes MD5 digests of strings as lowercase hex, two characters per byte, and returns the input
 * unchanged if the MD5 algorithm is unavailable.
 */
package com.cymevio.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    private DigestUtil() {
    }

    public static String bytes2HexString(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a negative byte such as -1 to 255, printed as ff;
            // single-digit results get a leading zero.
            String byteHex = Integer.toHexString(bytes[i] & 0XFF);
            if (byteHex.length() == 1) hex = hex + "0" + byteHex;
            else hex = hex + byteHex;
        }
        return hex;
    }

    public static String getMD5(String input) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return input;
        }
        digest.update(input.getBytes());
        return bytes2HexString(digest.digest());
    }

}
