/*
 * Remote game state enum with int codes from -100 to 7, a strict reverse lookup and a check for
 * the playing range.
 */
package com.prinonix.lib.sdk.constants;

/**
 * 其他传递来的状态
 */
public enum GameState {

    Recycle(-100),
    OffShelf(-1),
    Error(0),
    Replenishment(1),
    Idle(2),
    Playing(3),
    Moving(4),
    Claw(5),
    Waiting(6),
    Result(7);

    private int state;

    GameState(int state) {
        this.state = state;
    }

    /**
     * Unlike GameStage, unknown codes are not defaulted: valueOf(8) or valueOf(-2) throws
     * IllegalArgumentException, so callers must handle it.
     */
    public static GameState valueOf(int value) {
        GameState result;
        switch (value) {
            case -100:
                result = Recycle;
                break;
            case -1:
                result = OffShelf;
                break;
            case 0:
                result = Error;
                break;
            case 1:
                result = Replenishment;
                break;
            case 2:
                result = Idle;
                break;
            case 3:
                result = Playing;
                break;
            case 4:
                result = Moving;
                break;
            case 5:
                result = Claw;
                break;
            case 6:
                result = Waiting;
                break;
            case 7:
                result = Result;
                break;
            default:
                throw new IllegalArgumentException("状态参数错误");
        }
        return result;
    }

    public int getState() {
        return state;
    }

    /**
     * True only for codes 3 to 6, that is Playing, Moving, Claw and Waiting; Idle at 2 and Result
     * at 7 are excluded, as are all negative codes.
     */
    public boolean isPlayingState() {
        return state > 2 && state <= 6;
    }
}
