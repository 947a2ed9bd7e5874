package com.quararen.base;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out message and request codes that differ across the whole app.
 */
public final class MessageIds {
    private static final AtomicInteger NEXT = new AtomicInteger(0x1000);

    private MessageIds() {
    }

    /** A new code on each call, within the 16 bits that activity request codes allow. */
    public static int next() {
        return NEXT.getAndIncrement() & 0xffff;
    }
}
