/*
 * Holds one game's result behind getters only. No setters or constructor exist, so each value is
 * whatever was written from outside, or else 0, null or false.
 */
package com.cymevio.claw.models.game;

import com.cymevio.claw.models.core.Wawa;

/**
 * A game's result: state 2 is a catch; the awards and whether the player may hold the machine.
 */
public class CatchResultBean {
    private int rid;
    private String orderId;
    private int state;
    private int stage;
    /**
     * wawa may be null as well. Game counts such as playTimes and wawaSuccess read 0 when they are
     * absent.
     */
    private Wawa wawa;
    private int wawaSuccess;
    private int playTimes;
    private int awardFishball;
    /**
     * The bonus award and the fragment award are separate objects. Either is null when the result
     * carries none, so check both before reading them.
     */
    private CatchResultBonus award;
    private CatchResultSplinter awardSplinter;
    private boolean bonusAvailable;
    private boolean enableOccupy;

    public int getRid() {
        return rid;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public int getStage() {
        return stage;
    }

    public Wawa getWawa() {
        return wawa;
    }

    public int getWawaSuccess() {
        return wawaSuccess;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public int getAwardFishball() {
        return awardFishball;
    }

    public CatchResultBonus getAward() {
        return award;
    }

    public CatchResultSplinter getAwardSplinter() {
        return awardSplinter;
    }

    public boolean isBonusAvailable() {
        return bonusAvailable;
    }

    public boolean isEnableOccupy() {
        return enableOccupy;
    }
}
