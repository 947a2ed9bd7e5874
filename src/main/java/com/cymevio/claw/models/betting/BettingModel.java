package com.cymevio.claw.models.betting;

/**
 * <p/>
 * 竞猜用户参与信息
 * <p/>
 */
public class BettingModel {
    /**
     * Wrapper around the standard info; info may be null.
     */
    public BettingStandardInfo info;
}
