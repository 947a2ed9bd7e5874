// Stand-in for the NetEase NIM SDK (IM server, not served): messages are kept on this device only; a sent message is stored and
// answered as sent, and each one counts its session as a recent contact.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    private final Map<String, RecentContact> recentContacts = new LinkedHashMap<>();
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return saveMessageToLocal(message, true);
    }

    public InvocationFuture<Void> saveMessageToLocal(final IMMessage message, boolean notify) {
        recentContacts.put(message.getSessionId(), new RecentContact() {
            @Override
            public String getContactId() {
                return message.getSessionId();
            }

            @Override
            public SessionTypeEnum getSessionType() {
                return message.getSessionType();
            }

            @Override
            public int getUnreadCount() {
                return 0;
            }

            @Override
            public String getFromNick() {
                return message.getSessionId();
            }
        });
        if (notify) {
            NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(new ArrayList<>(recentContacts.values()));
        }
        return new InvocationFuture<>(null);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<List<RecentContact>>(new ArrayList<>(recentContacts.values()));
    }
}
