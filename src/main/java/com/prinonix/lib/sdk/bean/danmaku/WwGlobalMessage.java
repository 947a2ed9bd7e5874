/*
 * Copies a GlobalNotify gateway message's type and message text into a plain bean. Any other
 * message type leaves both fields at their defaults.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.cymevio.claw.proto.gateway.GlobalNotify;
import com.squareup.wire.Message;

public class WwGlobalMessage extends BaseMessage<WwGlobalMessage> {
    private int type;

    private String content;

    @Override
    public void convert(Message msg) {
        if (msg instanceof GlobalNotify) {
            GlobalNotify globalNotify = (GlobalNotify) msg;
            // type is copied without a null check, unlike the boxed fields in the sibling
            // converters.
            type = globalNotify.type;
            content = globalNotify.message;
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public WwGlobalMessage getMessage() {
        return this;
    }

    public int getType() {
        return type;
    }
}
