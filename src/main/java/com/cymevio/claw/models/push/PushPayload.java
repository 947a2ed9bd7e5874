/*
 * Holds a push message's url and content text.
 */
package com.cymevio.claw.models.push;

import android.text.TextUtils;

import java.io.Serializable;

public class PushPayload implements Serializable{
    public String url;
    public String content;

    /**
     * True only when both url and content are non-null and non-blank; PushInfo.isAvailable relies
     * on this check.
     */
    public boolean isAvailable(){
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(content);
    }

    @Override
    public String toString() {
        return "PushInfo{" +
                ", content='" + content + '\'' +
                ", url=" + url +
                '}';
    }
}
