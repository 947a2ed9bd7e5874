package com.cymevio.claw.widget;

/**
 * The game countdown a live room drives: started when a round begins, switched to "waiting for
 * the result" when the claw drops, hidden when the round ends.
 */
public interface CountdownControl {

    /** Starts the default 30 s round countdown. */
    void startDefault();

    void startWithDuration(long duration);

    void showWaitResult();

    void hide();
}
