/*
 * Holds the chat strategies and runs each of them for every outgoing chat and every incoming
 * notification. dispatchSend asks every strategy and does not stop at the first refusal, so
 * stateful strategies keep updating their stamps and records. It ORs together the flags of the
 * strategies that refused. The defaults use two busy thresholds, 15 and 30, each with its own
 * minimum level and send interval, plus the duplicate and content checks.
 */
package com.cymevio.claw.utils.chat;

import android.util.Pair;

import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.utils.TimeConstants.Durations;

import java.util.HashSet;

public class ChatNormalRegulator {
    private static final String TAG = "ChatNormalRegulator";

    /**
     * Strategies use identity equality, so two instances of the same class are both kept;
     * iteration order is not defined.
     */
    private HashSet<ChatStrategy> strategies = new HashSet<ChatStrategy>();

    public ChatNormalRegulator() {
        registerDefaults();
    }

    private void registerDefaults() {
        addStrategy(new ChatLevelFlowStrategy(30, Durations.FIVE_SECONDS, 8));
        addStrategy(new ChatLevelFlowStrategy(15, Durations.FIVE_SECONDS, 5));
        addStrategy(new ChatIntervalFlowStrategy(30, Durations.FIVE_SECONDS, Durations.SIX_SECONDS));
        addStrategy(new ChatIntervalFlowStrategy(15, Durations.FIVE_SECONDS, Durations.THREE_SECONDS));
        addStrategy(new ChatDuplicateStrategy(Durations.TEN_SECONDS));
        addStrategy(new ChatMessyStrategy(Durations.FIVE_SECONDS));
    }

    public boolean addStrategy(ChatStrategy strategy) {
        // Null is rejected with false. Adding an instance already present returns true but changes
        // nothing.
        if (null == strategy) return false;

        strategies.add(strategy);

        return true;
    }

    public boolean removeStrategy(ChatStrategy strategy) {
        if (null == strategy) return false;

        return strategies.remove(strategy);
    }

    /**
     * Called when UI wants to send text.
     * @return whether sending is allowed, and the flags of the strategies that refused it
     */
    public Pair<Boolean, Integer> dispatchSend(Msg.ChatUp chat) {
        int refusedFlags = 0;
        boolean available = true;

        for (ChatStrategy strategy : strategies) {
            if (!strategy.onSendMessage(chat)) {
                // Flags combine as a bit set: a level refusal (2) plus a duplicate refusal (4)
                // gives 6. Both level strategies share bit 2.
                refusedFlags |= strategy.type;
                available = false;
            }
        }

        return Pair.create(available, refusedFlags);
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
