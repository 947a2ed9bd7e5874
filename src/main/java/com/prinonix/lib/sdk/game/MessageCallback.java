package com.prinonix.lib.sdk.game;

import com.prinonix.lib.sdk.bean.danmaku.BaseMessage;

/**
 * 用于监听各种消息
 */
public interface MessageCallback {

    /**
     * 接收到消息时调用
     */
    void revMessage(BaseMessage message);
}
