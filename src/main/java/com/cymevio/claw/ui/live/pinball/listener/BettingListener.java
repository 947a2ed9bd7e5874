/*
 * Receives betting updates: one method delivers the current betting model, the other delivers the
 * list of latest betting results.
 */
package com.cymevio.claw.ui.live.pinball.listener;

import com.cymevio.claw.models.betting.BettingLastInfo;
import com.cymevio.claw.models.betting.BettingModel;

import java.util.List;

public interface BettingListener {

    /**
     * 投注信息更新
     */
    void onBettingUpdated(BettingModel model);

    /**
     * 最近投注结果更新
     */
    void onBettingListUpdated(List<BettingLastInfo> lastInfos);
}
