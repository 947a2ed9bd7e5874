package com.cymevio.claw.state;

/**
 * This client's own game, from start to end: Playing while it steers, Waiting for the catch
 * result, Confirm while it decides to play again, Over once it ended.
 */
public enum GamePhase {
    Idle, Playing, Waiting, Confirm, Over;

    /**
     * True from the start of a game until it is over.
     */
    public boolean isPlaying() {
        return this == Playing || this == Waiting || this == Confirm;
    }
}
