/*
 * A cue: a time in seconds (callers multiply it by 1000) paired with an action.
 */
package com.cymevio.pick.ui.guide;

public class GuideStep {
    public GuideStep(float time, Runnable action) {
        this.time = time;
        this.action = action;
    }

    public float time;
    public Runnable action;
}
