/*
 * Local game status enum, separate from GameState, with codes -1 to 3, a strict reverse lookup and
 * an in-game check.
 */
package com.prinonix.lib.sdk.constants;

/**
 * 游戏状态, 本地，区别于gameState
 */
public enum GameStatus {
    Idle(0), Over(-1), Playing(1), Waiting(2), Confirm(3);

    private int status;

    GameStatus(int status) {
        this.status = status;
    }

    /**
     * Codes outside -1 to 3 throw IllegalArgumentException, e.g. valueOf(4) throws.
     */
    public static GameStatus valueOf(int value) {

        GameStatus result;
        switch (value) {
            case 0:
                result = Idle;
                break;
            case -1:
                result = Over;
                break;
            case 1:
                result = Playing;
                break;
            case 2:
                result = Waiting;
                break;
            case 3:
                result = Confirm;
                break;
            default:
                throw new IllegalArgumentException("状态参数错误");
        }
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 判断是否处于游戏中
     */
    public boolean isPlayingStatus() {
        // Playing, Waiting and Confirm (1 to 3) count as in game; Idle (0) and Over (-1) do not.
        return status >= 1 && status <= 3;
    }
}
