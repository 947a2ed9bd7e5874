/*
 * Wraps a private int; the three checks test for 1, 2 and 3, so any other value makes all of them
 * false.
 */
package com.cymevio.claw.utils.events;

public class StateCode {
    private int state;
    public StateCode(int state) {
        this.state=state;
    }

    public boolean isReady() {
        return state==1;
    }

    public boolean isBusy() {
        return state == 2;
    }

    public boolean isDone() {
        return state==3;
    }

}
