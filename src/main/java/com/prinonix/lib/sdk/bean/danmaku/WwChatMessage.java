/*
 * Turns a ChatNotify gateway message into a chat bean holding room, sender, type, text and
 * mentioned users. Nested users are converted through BeanConverter. When mentions are present,
 * the text's placeholder is rewritten to an @-name before getContent returns it.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import android.text.TextUtils;

import com.prinonix.lib.util.converter.BeanConverter;
import com.prinonix.lib.proto.gateway.ChatNotify;
import com.prinonix.lib.proto.gateway.User;
import com.prinonix.lib.sdk.bean.WwUser;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class WwChatMessage extends BaseMessage<WwChatMessage> {

    /**
     * Possible values of type as filled by convert; 0 is also the value left when the notify
     * carries no type.
     */
    public static final int CHAT_TYPE_NORMAL = 0; // 正常聊天
    public static final int CHAT_TYPE_DANMAKU = 1; // 弹幕
    public static final int CHAT_TYPE_SYSTEM = 1001; // 系统消息

    private int roomId;

    private int type;

    private WwUser fromUser;

    private String content;

    private List<WwUser> mentions;

    /**
     * Other message types are ignored. Boxed fields are copied only when non-null, so absent
     * numbers leave earlier values in place and avoid unboxing a null. Content is copied as-is,
     * even when null. mentions stays null unless the notify lists at least one user.
     */
    @Override
    public void convert(Message msg) {
        if (msg instanceof ChatNotify) {
            ChatNotify chatNotify = (ChatNotify) msg;
            if (chatNotify != null) {
                if (chatNotify.roomId != null) {
                    roomId = chatNotify.roomId;
                }

                if (chatNotify.user != null) {
                    fromUser = BeanConverter.convert(chatNotify.user);
                }

                if (chatNotify.type != null) {
                    type = chatNotify.type;
                }

                content = chatNotify.content;

                if (chatNotify.mentions != null && !chatNotify.mentions.isEmpty()) {
                    mentions = new ArrayList<WwUser>(chatNotify.mentions.size());
                    for (User user : chatNotify.mentions) {
                        mentions.add(BeanConverter.convert(user));
                    }

                    // Replace the mention placeholder with the first mentioned user's nickname
                    if (!TextUtils.isEmpty(content) && content.contains("\u03ad\u043b")) {
                        String nickName = mentions.get(0).getNickName();
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = "";
                        }
                        content = content.replace("\u03ad\u043b", "@" + nickName);
                    }
                }
            }
        }
    }

    public String getContent() {
        return content;
    }

    public WwUser getFromUser() {
        return fromUser;
    }

    public List<WwUser> getMentions() {
        return mentions;
    }

    @Override
    public WwChatMessage getMessage() {
        return this;
    }
}
