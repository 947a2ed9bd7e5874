package com.prinonix.lib.sdk.game;

import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;

/**
 * 游戏状态监听
 */
public interface GameStatusListener {

    /**
     * 未登录
     */
    int CODE_UNLOGIN = -2050;

    /**
     * 弹幕内容为空
     */
    int CODE_DANMU_MSG_EMPTY = 101;
    /**
     * 检查抓取结果出错
     */
    int CODE_CHECK_RESULT_ERR = 102;
    /**
     * 检查抓取结果超时
     */
    int CODE_CHECK_RESULT_TIMEOUT = 103;


    /**
     * 当摇臂操作的时候出错
     */
    int CODE_OPERATE_FAIL = 104;


    /**
     * 游戏状态改变回调
     */
    void onStatusChange(GameStatus status);


    /**
     * 游戏阶段发生改变回调 这里用来监视远程状态
     */
    void onStageChange(GameState stage);


    /**
     * 错误
     */
    void onErr(int code, String msg);
}
