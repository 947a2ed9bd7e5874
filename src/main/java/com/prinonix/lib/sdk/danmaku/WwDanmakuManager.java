package com.prinonix.lib.sdk.danmaku;

import com.prinonix.lib.sdk.game.MessageCallback;
import com.prinonix.lib.sdk.user.UserInfoProvider;

/**
 * 弹幕事件
 */
public interface WwDanmakuManager {

    /**
     * 发送弹幕消息
     *
     * @param msg   弹幕内容
     * @param param 用户信息
     * @param callback 回调
     */
    void sendDanmakuMsg(String msg, UserInfoProvider.UserInfo param, DanmakuCallback callback);

    /**
     * 注册或注销消息监听
     *
     * @param callback 监听回调
     * @param register 是否注册
     */
    void regist(MessageCallback callback, boolean register);
    /**
     * 注册或注销全局消息监听
     *
     * @param callback 监听回调
     * @param register 是否注册
     */
    void registGlobal(MessageCallback callback, boolean register);
}
