/*
 * Keeps a set of strategies and forwards each incoming notification to all of them; there is no
 * send dispatch. By default it holds one ChatZanFlowStrategy with threshold 10 and a FIVE_SECONDS
 * window, whose hooks do nothing.
 */
package com.cymevio.claw.utils.chat;

import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.utils.TimeConstants.Durations;

import java.util.HashSet;

public class ChatZanRegulator {
    private static final String TAG = "ChatZanRegulator";

    private HashSet<ChatStrategy> strategies = new HashSet<ChatStrategy>();

    public ChatZanRegulator() {
        registerDefaults();
    }

    private void registerDefaults() {
        addStrategy(new ChatZanFlowStrategy(10, Durations.FIVE_SECONDS));
    }

    public boolean addStrategy(ChatStrategy strategy) {
        if (null == strategy) return false;

        // Null is rejected with false. Adding an instance already present returns true but changes
        // nothing.
        strategies.add(strategy);

        return true;
    }

    public boolean removeStrategy(ChatStrategy strategy) {
        if (null == strategy) return false;

        return strategies.remove(strategy);
    }

    /**
     * Called when receiving message from server.
     */
    public void dispatchNotify(Msg.ChatNotify notifyChat) {
        for (ChatStrategy strategy : strategies) {
            strategy.onReceiveMessage(notifyChat);
        }
    }

}
