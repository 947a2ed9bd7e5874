package com.prinonix.lib.sdk.game;

import com.prinonix.lib.sdk.bean.WwGameResult;
import com.prinonix.lib.sdk.bean.danmaku.WwClawResultMessage;

/**
 * 游戏结果回调
 */
public interface GameResultCallback {

    /**
     * 抓取结果
     */
    void onCatchResult(WwGameResult result);


    /**
     * 下爪结果
     */
    void onClawResult(WwClawResultMessage result);
}
