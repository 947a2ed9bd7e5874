/*
 * Maps gender flags to constants with Chinese labels; valueOf returns female for 0, male for 1 and
 * unknown for anything else, including unknown's own flag -1.
 */
package com.gallania.base.constant;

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

    public static Gender valueOf(int value) {
        switch (value) {
            case 0:
                return female;
            case 1:
                return male;
        }
        return unknown;
    }


    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }
}
