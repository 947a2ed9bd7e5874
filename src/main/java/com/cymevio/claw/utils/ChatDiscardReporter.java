package com.cymevio.claw.utils;

import com.quararen.util.Logger;

/**
 * Notes a chat line that the send rules refused, with the bit mask of the rules that refused it.
 */
public class ChatDiscardReporter {

    private static final String TAG = "ChatDiscard";

    public static void report(int code) {
        Logger.w(TAG, "chat discarded, rules " + Integer.toBinaryString(code));
    }
}
