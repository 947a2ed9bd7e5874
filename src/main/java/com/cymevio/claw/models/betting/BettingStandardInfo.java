/*
 * Holds a bet amount, game id and bet time, plus a list of individual bet records.
 */
package com.cymevio.claw.models.betting;

import java.util.List;

public class BettingStandardInfo {
    public int betAmount;
    public String gameId;
    public String betTime;
    public List<BettingLastInfo> betInfo;
}
