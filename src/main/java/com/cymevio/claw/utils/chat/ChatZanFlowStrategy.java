/*
 * Takes flag sixteen and flow settings, but overrides both hooks. As a result, notifications are
 * not counted, busy never changes and every send is allowed.
 */
package com.cymevio.claw.utils.chat;

import com.cymevio.claw.proto.gateway.Msg;

public class ChatZanFlowStrategy extends ChatFlowStrategy {
    private static final String TAG = "ChatZanFlowStrategy";

    public ChatZanFlowStrategy(int threshold, long intervalMillis) {
        super(FLAG_SIXTEEN, threshold, intervalMillis);
    }

    @Override
    public void onReceiveMessage(Msg.ChatNotify notify) {
    }

    @Override
    public boolean onSendMessage(Msg.ChatUp up) {
        return true;
    }

}
