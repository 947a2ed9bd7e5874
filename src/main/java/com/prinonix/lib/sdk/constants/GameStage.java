/*
 * Game stage enum mapping the codes -1 and 1 to 5 to constants, with a lenient reverse lookup.
 */
package com.prinonix.lib.sdk.constants;

/**
 * 游戏阶段
 * 区别于游戏状态，游戏阶段用于当前阶段的区分
 */
public enum GameStage {

    Fail(-1),
    Playing(1),
    Rocking(2),
    Clawing(3),
    GameOver(4),
    Complain(5);

    private int stage;

    GameStage(int stage) {
        this.stage = stage;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a lookup by int code.
     */
    public static GameStage valueOf(int value) {
        // Codes outside the list, including 0, fall back to Fail; e.g. valueOf(0) and valueOf(9)
        // both return Fail.
        GameStage stage = Fail;
        switch (value) {
            case -1:
                stage = Fail;
                break;
            case 1:
                stage = Playing;
                break;
            case 2:
                stage = Rocking;
                break;
            case 3:
                stage = Clawing;
                break;
            case 4:
                stage = GameOver;
                break;
            case 5:
                stage = Complain;
                break;
        }
        return stage;
    }

    public int getStage() {
        return stage;
    }
}
