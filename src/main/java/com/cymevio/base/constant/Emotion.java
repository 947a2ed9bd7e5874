/*
 * Lists relationship statuses with integer codes and display labels. valueOf(int) turns a stored
 * code into a constant, and getValue and getLabel read the code and label back. UNKNOWN, labelled
 * 保密, is used for code 0 and for any code outside 1-4, so 5 or -1 also yield UNKNOWN.
 */
package com.cymevio.base.constant;

/**
 * Desc:情感
 */

public enum Emotion {
    UNKNOWN(0, "保密"),
    SINGLE(1, "单身"),
    IN_RELATIONSHIP(2, "恋爱"),
    HOMOSEX(3, "同性"),
    MARRIED(4, "已婚");

    private Emotion(int value, String label) {
        this.value = value;
        this.label = label;
    }

    private int value;
    private String label;

    public static Emotion valueOf(int value) {
        Emotion ret = UNKNOWN;
        switch (value) {
            case 1:
                ret = SINGLE;
                break;
            case 2:
                ret = IN_RELATIONSHIP;
                break;
            case 3:
                ret = HOMOSEX;
                break;
            case 4:
                ret = MARRIED;
                break;
        }
        return ret;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
