package com.cymevio.claw.utils;

/**
 * Bit masks packed into an int.
 */
public class BitFlags {
    public static boolean isFlagSetInt(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
