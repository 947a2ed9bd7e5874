package com.cymevio.claw.state;

/**
 * A claw machine's state as the server numbers it (Room.state): Idle is 2, the states above it
 * mean a game is on, Error and below mean the machine is out of order.
 */
public enum ClawState {
    Error(0), Replenishment(1), Idle(2), Waiting(3), Playing(4), Result(5), Moving(6), Claw(7),
    Recycle(-1), OffShelf(-2);

    private final int value;

    ClawState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values below 0 read as Error, unknown values above 7 as Result.
     */
    public static ClawState fromValue(int value) {
        for (ClawState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return value < 0 ? Error : Result;
    }

    /** The states above Idle: someone is playing the machine. */
    public boolean isPlaying() {
        return value > Idle.value;
    }
}
