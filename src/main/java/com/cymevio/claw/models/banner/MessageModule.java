/*
 * Holds a list of MessageEntity items with a show flag and a count.
 */
package com.cymevio.claw.models.banner;

import java.util.ArrayList;
import java.util.List;

public class MessageModule {

    private boolean isShow;
    private List<MessageEntity> messageList;
    private int messageCount;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Returns a fresh empty list instead of null, so callers can iterate without a check.
     */
    public List<MessageEntity> getMessageList() {
        return messageList==null?new ArrayList<MessageEntity>():messageList;
    }

    public int getMessageCount() {
        return messageCount;
    }


}
