package com.cymevio.claw.utils;

/**
 * Bit flags packed into an int.
 */
public final class BitFlags {

    private BitFlags() {
    }

    /** True when every bit of the flag is set in the value. */
    public static boolean isFlagSetInt(int value, int flag) {
        return (value & flag) == flag;
    }
}
