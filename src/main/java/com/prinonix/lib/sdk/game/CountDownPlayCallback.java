/*
 * Play countdown callback receiving the total time at start and the remaining time per tick.
 */
package com.prinonix.lib.sdk.game;

/**
 * 游戏CountDown倒计时回调
 */
public interface CountDownPlayCallback {

    void onStartTick(long totalTime);
    void onPlayTick(long remainTime);
}
