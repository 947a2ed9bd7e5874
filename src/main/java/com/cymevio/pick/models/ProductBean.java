/*
 * Holds one product's fields as plain private values. Only thumbUp and isPushed can be changed
 * after creation, through their setters. Each is-step predicate compares step with one STEP
 * constant, and getStateResId turns the room's claw state into an icon resource.
 */
package com.cymevio.pick.models;

import com.cymevio.claw.R;
import com.cymevio.claw.state.ClawState;

/**
 * A product put to the vote. step is where it stands: assessment, short list, stocking, online
 * (in a room, whose claw state is state) or deleted; a product on the short list is new until
 * the user voted on it.
 */
public class ProductBean {
    /**
     * These are the only step values the predicates test. An int field that is never set stays 0,
     * so a bean without a step reads as STEP_NOT_TOKEN.
     */
    public static final int STEP_NOT_TOKEN = 0, STEP_ASSESSMENT = 1, STEP_SHORT_LIST = 2, STEP_STOCKING = 3,
            STEP_ONLINE = 4, STEP_DELETE = 5;

    private int id;
    private String name;
    private String title;
    private String icon;
    private String namer;
    private int coin;
    private int roomId;
    private int state;
    private int step;
    private int supportRate;
    private int thumbUp;
    private int isPushed;
    private boolean isNew;
    private boolean isNamer;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getNamer() {
        return namer;
    }

    public int getCoin() {
        return coin;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getState() {
        return state;
    }

    public int getStateResId() {
        // Replenishment is tested first, so it wins even if its value lies above Idle. Idle gets
        // the idle icon and any higher value gets the busy icon; anything lower gives 0, meaning
        // no icon.
        return state == ClawState.Replenishment.getValue() ? R.mipmap.ic_replenishment
                : state == ClawState.Idle.getValue() ? R.mipmap.ic_room_idle
                : state > ClawState.Idle.getValue() ? R.mipmap.ic_room_busy : 0;
    }

    public int getSupportRate() {
        return supportRate;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public boolean isThumbUp() {
        // Only exactly 1 counts as a thumb up, and 0 or any other value reads as false; isPushed
        // follows the same rule.
        return thumbUp == 1;
    }

    public boolean isPushed() {
        return isPushed == 1;
    }

    public void setIsPushed(int isPushed) {
        this.isPushed = isPushed;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNamer() {
        return isNamer;
    }

    public boolean isNotToken() {
        return step == STEP_NOT_TOKEN;
    }

    public boolean isAssessment() {
        return step == STEP_ASSESSMENT;
    }

    public boolean isShortList() {
        return step == STEP_SHORT_LIST;
    }

    public boolean isStocking() {
        return step == STEP_STOCKING;
    }

    public boolean isOnline() {
        return step == STEP_ONLINE;
    }

    public boolean isDelete() {
        return step == STEP_DELETE;
    }
}
