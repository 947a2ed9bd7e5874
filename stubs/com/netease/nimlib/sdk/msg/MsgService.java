// Stand-in for the NetEase NIM SDK (IM server, not served): messages are kept on this device only; a sent message is stored and
// answered as sent, and each one counts its session as a recent contact. receiveMessage plays the IM server's part: a message
// from another user arrives, counts as unread unless its chat is open, and the observers hear of it.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    private final Map<String, Contact> recentContacts = new LinkedHashMap<>();
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return saveMessageToLocal(message, true);
    }

    public InvocationFuture<Void> saveMessageToLocal(final IMMessage message, boolean notify) {
        contactOf(message);
        if (notify) {
            notifyRecentContacts();
        }
        return new InvocationFuture<>(null);
    }

    /** A message from another user reaches this device. */
    public void receiveMessage(IMMessage message) {
        Contact contact = contactOf(message);
        if (!message.getSessionId().equals(chattingAccount)
                && (message.getConfig() == null || message.getConfig().enableUnreadCount)) {
            contact.unread++;
        }
        NIMClient.getService(MsgServiceObserve.class).notifyReceiveMessages(Collections.singletonList(message));
        notifyRecentContacts();
    }

    public void clearAllUnreadCount() {
        for (Contact contact : recentContacts.values()) {
            contact.unread = 0;
        }
        notifyRecentContacts();
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<List<RecentContact>>(new ArrayList<RecentContact>(recentContacts.values()));
    }

    private Contact contactOf(IMMessage message) {
        Contact contact = recentContacts.remove(message.getSessionId());
        if (contact == null) {
            contact = new Contact(message.getSessionId(), message.getSessionType());
        }
        recentContacts.put(message.getSessionId(), contact);
        return contact;
    }

    private void notifyRecentContacts() {
        NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(new ArrayList<RecentContact>(recentContacts.values()));
    }

    private static class Contact implements RecentContact {
        private final String id;
        private final SessionTypeEnum type;
        private int unread;

        Contact(String id, SessionTypeEnum type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String getContactId() {
            return id;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getFromNick() {
            return id;
        }
    }
}
