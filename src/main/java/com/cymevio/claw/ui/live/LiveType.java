/*
 * Live item kinds with integer codes. fromValue maps 1 and 2 to their constants and any other
 * number, including 0, to Normal.
 */
package com.cymevio.claw.ui.live;

public enum LiveType {
    Normal(0), HeroLive(1), SecondFloor(2);
    private int value;

    LiveType(int v) {
        this.value = v;
    }

    public int getValue() {
        return value;
    }

    public static LiveType fromValue(int value) {
        LiveType result;
        switch (value) {
            case 1:
                result = HeroLive;
                break;
            case 2:
                result = SecondFloor;
                break;
            default:
                result = LiveType.Normal;
                break;
        }
        return result;
    }
}
