/*
 * Maps stored relationship-status codes to constants with Chinese display labels; codes 1 to 5
 * select a status and every other code, including 0, falls back to UNKNOWN.
 */
package com.gallania.base.constant;

public enum Emotion {

    UNKNOWN(0, "保密"),
    SINGLE(1, "单身"),
    IN_RELATIONSHIP(2, "恋爱"),
    HOMOSEX(3, "同性"),
    MARRIED(4, "已婚"),
    MARRIEDWITHCHILD(5, "已育");

    private int value;
    private String label;

    Emotion(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * An unmatched code never throws; e.g. 9 or -1 return UNKNOWN, whose own code is 0.
     */
    public static Emotion valueOf(int value) {
        switch (value) {
            case 1:
                return SINGLE;
            case 2:
                return IN_RELATIONSHIP;
            case 3:
                return HOMOSEX;
            case 4:
                return MARRIED;
            case 5:
                return MARRIEDWITHCHILD;
        }
        return UNKNOWN;
    }


    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
