package com.prinonix.lib.sdk.game;

import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.user.UserInfoProvider;

/**
 * 直播房间游戏操作
 */

public interface WwGameManager {

    /**
     * 注册直播房间游戏状态监听器
     *
     * @param listener 监听器
     * @param register 是否注册
     */
    void regist(GameStatusListener listener, boolean register);

    /**
     * 游戏队列监听
     *
     * @param listener 监听器
     * @param register 是否注册
     */
    void regist(GameQueueChangeListener listener, boolean register);

    /**
     * 注册游戏结果回调
     *
     * @param resultCallback 结果回调
     * @param register       注册
     */
    void regist(GameResultCallback resultCallback, boolean register);

    /**
     * 进入房间
     *
     * @param room 房间信息
     */
    void enterRoom(WwRoom room);

    /**
     * 退出房间
     */
    void exitRoom();

    /**
     * 发送开始游戏
     */
    void requestStartGame();

    /**
     * 请求结束游戏
     */
    void requestEndGame();

    /**
     * 返回房间信息
     *
     * @return 房间信息
     */
    WwRoom getCurrentRoom();

    /**
     * 判断当前是否在游戏
     *
     * @return 布尔值
     */
    boolean isPlaying();

    /**
     * 判断当前是否处于等待状态
     */
    boolean isWaiting();

    /**
     * 当前用户是否为玩家
     */
    boolean isPlayer();

    /**
     * 游戏是否在线
     */
    boolean isGameOnline();

    /**
     * 是否抓取成功
     */
    boolean isCatchSuccess();

    /**
     * 注册确认倒计时回调
     *
     * @param callback 回调
     * @param register 是否注册
     */
    void regist(CountDownConfirmCallback callback, boolean register);

    /**
     * 注册游戏倒计时回调
     *
     * @param callback 回调
     * @param register 是否注册
     */
    void regist(CountDownPlayCallback callback, boolean register);

    /**
     * 获取推流地址
     */
    String getPushUrl();


    /**
     * 获取持有者的信息
     */
    UserInfoProvider.UserInfo getPlayerUserInfo();
}
