/*
 * Wraps a push message's task and message IDs together with a PushPayload, and offers two checks
 * of increasing strictness.
 */
package com.cymevio.claw.models.push;

import android.text.TextUtils;

import java.io.Serializable;

public class PushInfo implements Serializable{
    public String taskId;
    public String messageId;
    public PushPayload payload;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either ID being null or blank fails this
     * check.
     */
    public boolean isIdAvailable(){
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId);
    }

    /**
     * Adds to the ID check a non-null payload whose url and content are both non-empty. An info
     * with IDs but a payload missing its url passes isIdAvailable yet fails here.
     */
    public boolean isAvailable(){
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId) && payload != null && payload.isAvailable();
    }

    @Override
    public String toString() {
        return "PushInfo{" +
                ", content='" + taskId + '\'' +
                ", url=" + messageId +
                ", payload=" + payload +
                '}';
    }

}
