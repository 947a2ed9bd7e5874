package com.cymevio.claw.state;

/**
 * This client's own game phase (GameStateManager): a game is on from Playing until Over.
 */
public enum GamePhase {
    Idle, Playing, Waiting, Confirm, Over;

    /** Playing, waiting for the result or confirming it. */
    public boolean isPlaying() {
        return this == Playing || this == Waiting || this == Confirm;
    }
}
