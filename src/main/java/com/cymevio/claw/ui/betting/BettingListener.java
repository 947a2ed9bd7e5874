package com.cymevio.claw.ui.betting;

/**
 * Receives the outcome of a confirm tap in the betting dialog.
 */
public interface BettingListener {

    /**
     * 确认下注
     *
     * @param bettingId 下注选项的ID
     * @param periods   下注的轮数
     * @param times     下注球球的次数
     */
    void onConfirmBet(int bettingId, int periods, int times);

    /**
     * 球球不足
     */
    void onInsufficientBalance();

}
