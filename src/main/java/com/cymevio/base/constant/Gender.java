/*
 * Pairs each gender constant with an integer flag and a label. valueOf(int) maps 0 to female, 1 to
 * male, and every other flag, including -1, to unknown.
 */
package com.cymevio.base.constant;

/**
 * Desc:性别枚举
 */

public enum Gender {
    unknown(-1, "保密"),
    female(0, "女"),
    male(1, "男");
    int flag;
    String label;

    Gender(int flag, String label) {
        this.flag = flag;
        this.label = label;
    }
    public static Gender valueOf(int flag){
        Gender g = unknown;
        switch (flag){
            case 0:
                g= female;
                break;
            case 1:
                g= male;
                break;
        }
        return g;
    }

    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }
}
