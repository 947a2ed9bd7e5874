/*
 * Operation enum with int codes: None is -1, Up, Down, Left and Right are 0 to 3, and Claw is 4.
 */
package com.prinonix.lib.sdk.constants;

/**
 * 操作方向
 */
public enum GameOperate {
    None(-1),
    Up(0), Down(1), Left(2), Right(3), Claw(4);

    private int direct;

    GameOperate(int direct) {
        this.direct = direct;
    }

    public int getDirect() {
        return direct;
    }
}
