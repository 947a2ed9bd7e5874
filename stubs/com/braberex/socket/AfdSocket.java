package com.braberex.socket;

import android.content.Context;

/**
 * Stand-in for the native payload crypto of the game sockets (a JNI library that can't be had).
 * It is a plain pass-through: a, b and c return the bytes they are given, so both codecs frame the
 * protobuf payload as it is, and the local game socket server reads it the same way.
 */
public final class AfdSocket {

    private AfdSocket() {
    }

    /**
     * Payload on its way out (encrypt).
     */
    public static byte[] a(Context context, byte[] data) {
        return data;
    }

    /**
     * Payload on its way in (decrypt).
     */
    public static byte[] b(Context context, byte[] data) {
        return data;
    }

    /**
     * Login signature over uid, time and password.
     */
    public static byte[] c(Context context, byte[] data) {
        return data;
    }
}
