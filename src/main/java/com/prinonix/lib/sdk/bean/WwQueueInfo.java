/*
 * Queue state: status, countDown, canPlayUser and a list of integers. The no-argument constructor
 * leaves these at false, 0, 0 and null, and only status can change after construction.
 */
package com.prinonix.lib.sdk.bean;

import java.util.List;

public class WwQueueInfo {
    private boolean status;
    private int countDown;
    private int canPlayUser;
    private List<Integer> list;

    public WwQueueInfo() {
    }

    public WwQueueInfo(boolean status, int countDown, int canPlayUser, List<Integer> list) {
        this.status = status;
        this.countDown = countDown;
        this.canPlayUser = canPlayUser;
        this.list = list;
    }

    public int getCanPlayUser() {
        return canPlayUser;
    }

    /**
     * The getter is spelled with a lower-case d, while the field is countDown.
     */
    public int getCountdown() {
        return countDown;
    }

    public List<Integer> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
