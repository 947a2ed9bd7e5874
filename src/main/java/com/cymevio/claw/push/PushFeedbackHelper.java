/*
 * Sends Getui feedback for a push task. Each call passes the application context and the task and
 * message ids unchanged, with an action id that marks the event as received or clicked.
 */
package com.cymevio.claw.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

public final class PushFeedbackHelper {

    /**
     * Sent by sendReceivedFeedback; the SDK's result comes back through PushIntentService's
     * feedback handler.
     */
    public static final int RECEIVED_ACTION_ID = 9001;

    public static final int CLICKED_ACTION_ID = 9002;

    public static final int RESERVED_ACTION_ID = 9003;

    private PushFeedbackHelper() {
    }

    public static void sendClickFeedback(Context context, String taskId, String messageId) {
        PushManager.getInstance().sendFeedbackMessage(context.getApplicationContext(), taskId, messageId,
                PushFeedbackHelper.CLICKED_ACTION_ID);
    }

    public static void sendReceivedFeedback(Context context, String taskId, String messageId) {
        PushManager.getInstance().sendFeedbackMessage(context.getApplicationContext(), taskId, messageId,
                PushFeedbackHelper.RECEIVED_ACTION_ID);
    }
}
