/*
 * Listener that receives a WwQueueInfo when the game queue changes.
 */
package com.prinonix.lib.sdk.game;

import com.prinonix.lib.sdk.bean.WwQueueInfo;

public interface GameQueueChangeListener {

    void onQueueChange(WwQueueInfo queueInfo);
}
