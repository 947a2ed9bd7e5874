/*
 * Maps the round state codes from socket status pushes to named states, using a code stored in
 * each constant.
 */
package com.cymevio.claw.ui.live.pinball;

public enum PinballState {

    UNKNOWN(0),
    Betting(1),
    Opening(2),
    Finish(3),
    Error(4);

    private int code;

    PinballState(int code) {
        this.code = code;
    }

    /**
     * Any code outside 0–4 falls to UNKNOWN, e.g. 2 gives Opening and 7 gives UNKNOWN.
     */
    public static PinballState fromCode(int code) {
        PinballState state = null;
        switch (code) {
            case 0:
                state = UNKNOWN;
                break;
            case 1:
                state = Betting;
                break;
            case 2:
                state = Opening;
                break;
            case 3:
                state = Finish;
                break;
            case 4:
                state = Error;
                break;

            default:
                state = UNKNOWN;
                break;
        }
        return state;
    }
}
