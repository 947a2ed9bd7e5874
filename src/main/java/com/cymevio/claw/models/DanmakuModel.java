/*
 * Builds danmaku entries from the room's sources. These are plain system text, a gateway
 * ChatNotify message, and game start, success or failure events for a user. A chat notification
 * copies its content, mentions, user and type. The other builders set type to
 * WwChatMessage.CHAT_TYPE_SYSTEM. The three game builders take a template from AppConfigManager
 * and replace each "{nickname}" with the user's nickname.
 */
package com.cymevio.claw.models;

import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.proto.gateway.Msg;
import com.prinonix.lib.sdk.bean.danmaku.WwChatMessage;

import java.util.List;

/**
 * <p/>
 * 弹幕
 */

public class DanmakuModel {
    /**
     * 弹幕内容
     */
    public String content;

    /**
     * mention用户数组
     */
    public List<Msg.User> mentions;

    /**
     * 弹幕类型
     */
    public int type;

    /**
     * 用户信息
     */
    public Msg.User user;

    /**
     * Sets no user or mentions, so both stay null.
     */
    public static DanmakuModel convert(String content) {
        DanmakuModel danmakuModel = new DanmakuModel();
        danmakuModel.content = content;
        danmakuModel.type = WwChatMessage.CHAT_TYPE_SYSTEM;
        return danmakuModel;
    }

    public static DanmakuModel convert(Msg.ChatNotify chatNotify) {
        DanmakuModel danmakuModel = new DanmakuModel();
        danmakuModel.content = chatNotify.getContent();
        danmakuModel.mentions = chatNotify.getMentionsList();
        danmakuModel.user = chatNotify.getUser();
        // The type comes from the message as is, so it can be any chat type.
        danmakuModel.type = chatNotify.getType();

        return danmakuModel;
    }

    public static DanmakuModel converOperate(Msg.User user) {
        DanmakuModel danmakuModel = new DanmakuModel();
        // Example: the template "{nickname} started" with nickname "Ann" gives "Ann started".
        // String.replace changes every occurrence, and a template without the placeholder is kept
        // unchanged.
        danmakuModel.content = AppConfigManager.getInstance().getGameStartMsg().replace("{nickname}", user.getNickname());
        danmakuModel.user = user;
        danmakuModel.type = WwChatMessage.CHAT_TYPE_SYSTEM;
        return danmakuModel;
    }

    public static DanmakuModel converSuccess(Msg.User user) {
        DanmakuModel danmakuModel = new DanmakuModel();
        danmakuModel.content = AppConfigManager.getInstance().getGameSuccessMsg().replace("{nickname}", user.getNickname());
        danmakuModel.user = user;
        danmakuModel.type = WwChatMessage.CHAT_TYPE_SYSTEM;
        return danmakuModel;
    }

    public static DanmakuModel converFailure(Msg.User user) {
        DanmakuModel danmakuModel = new DanmakuModel();
        danmakuModel.content = AppConfigManager.getInstance().getGameFailureMsg().replace("{nickname}", user.getNickname());
        danmakuModel.user = user;
        danmakuModel.type = WwChatMessage.CHAT_TYPE_SYSTEM;
        return danmakuModel;
    }
}
