// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the chat's message list; it keeps the
// messages shown in this session, and draws none.
package com.netease.nim.uikit.session.module.list;

import android.view.View;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelEx {
    private final List<IMMessage> messages = new ArrayList<>();

    public MessageListPanelEx(Container container, View rootView, boolean recordOnly, boolean remote) {
    }

    public void onMsgSend(IMMessage message) {
        messages.add(message);
    }

    public void onIncomingMessage(List<IMMessage> incoming) {
        messages.addAll(incoming);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void scrollToBottom() {
    }
}
