package com.prinonix.lib.sdk.operate;

import com.prinonix.lib.sdk.constants.GameOperate;

/**
 * 操作按钮回调
 */
public interface OpeareCallback {

    /**
     * 返回操作
     */
    void onOperate(GameOperate operate);
}
