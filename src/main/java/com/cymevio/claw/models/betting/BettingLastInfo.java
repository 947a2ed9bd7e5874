/*
 * Holds one bet record: a game id, a bet id and an amount.
 */
package com.cymevio.claw.models.betting;

/**
 * <p/>
 * 竞猜下注信息
 * <p/>
 */
public class BettingLastInfo {
    public String gameId;
    public int betId;
    public int amount;
}
