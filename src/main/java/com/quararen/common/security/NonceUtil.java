package com.quararen.common.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * One-time values for signed requests.
 */
public final class NonceUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private NonceUtil() {
    }

    /** A new nonce: 32 hex digits, the MD5 of the time and a random number. */
    public static String create() throws NoSuchAlgorithmException {
        byte[] seed = (System.currentTimeMillis() + ":" + RANDOM.nextLong()).getBytes();
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(seed)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
