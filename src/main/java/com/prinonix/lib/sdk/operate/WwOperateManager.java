package com.prinonix.lib.sdk.operate;

import com.prinonix.lib.sdk.constants.GameOperate;

/**
 * 游戏内发送的操作
 */
public interface WwOperateManager {

    /**
     * 按下操作键
     *
     * @param operate 指令
     */
    void pressDown(GameOperate operate);

    /**
     * 结束操作
     *
     * @param operate 指令
     */
    void pressEnd(GameOperate operate);
    /**
     * 点击操作
     *
     * @param operate 指令
     */
    void click(GameOperate operate);

    /**
     * 点击操作
     *
     * @param operate  指令
     * @param pressDown 附加标志
     */
    void click(GameOperate operate, boolean pressDown);

}
