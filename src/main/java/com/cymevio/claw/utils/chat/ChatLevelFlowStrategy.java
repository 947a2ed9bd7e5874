/*
 * While the inherited receive tracking reports busy, refuses sends from a session user whose level
 * is below the configured minimum. Sends are allowed when idle or when the session has no user.
 */
package com.cymevio.claw.utils.chat;

import com.quararen.util.Logger;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;

public class ChatLevelFlowStrategy extends ChatFlowStrategy {
    private static final String TAG = "ChatLevelFlowStrategy";

    private final int level;

    public ChatLevelFlowStrategy(int threshold, long intervalMillis, int level) {
        super(FLAG_TWO, threshold, intervalMillis);
        this.level = level;
    }

    @Override
    public void onReceiveMessage(Msg.ChatNotify notify) {
        super.onReceiveMessage(notify);
    }

    @Override
    public boolean onSendMessage(Msg.ChatUp up) {
        boolean available = true;
        Logger.debug(TAG, "[onSendMessage] mAvailable: " + this.busy);
        if (this.busy.get()) {
            User user = UserSession.getUser();
            // With level 8, a user at level 7 is refused and a user at level 8 is allowed.
            if (null != user && user.level < level) {
                available = false;
            }
        }
        return available;
    }
}
