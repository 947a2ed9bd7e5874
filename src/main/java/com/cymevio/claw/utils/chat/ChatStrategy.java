/*
 * Base type for chat strategies. Each one carries a single-bit flag, fixed at construction, that
 * regulators OR together to report refusals. It implements one hook for incoming notifications and
 * one for outgoing sends.
 */
package com.cymevio.claw.utils.chat;

import com.cymevio.claw.proto.gateway.Msg;

import java.util.HashSet;

public abstract class ChatStrategy {

    private static final String TAG = "ChatStrategy";


    protected static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_SIXTEEN = 16;

    private static HashSet<Integer> ALLOWED_TYPES = new HashSet<Integer>();

    static {
        ALLOWED_TYPES.add(FLAG_TWO);
        ALLOWED_TYPES.add(FLAG_ONE);
        ALLOWED_TYPES.add(FLAG_FOUR);
        ALLOWED_TYPES.add(FLAG_EIGHT);
        ALLOWED_TYPES.add(FLAG_SIXTEEN);
    }

    public final int type;

    public ChatStrategy(int type) {
        // Only single flags pass this check. FLAG_NONE and combinations such as 3 throw
        // IllegalArgumentException.
        if (!ALLOWED_TYPES.contains(type)) {
            throw new IllegalArgumentException("Bad strategy!");
        }
        this.type = type;
    }

    /**
     * Called when receiving message from server.
     */
    public abstract void onReceiveMessage(Msg.ChatNotify chat);

    /**
     * Called when UI wants to send text.
     * @return true if allow to send text
     */
    public abstract boolean onSendMessage(Msg.ChatUp chat);

}
