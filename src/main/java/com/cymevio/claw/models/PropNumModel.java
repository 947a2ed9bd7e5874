/*
 * Holds a single prop count, read through getNum.
 */
package com.cymevio.claw.models;

public class PropNumModel {
    private int num;

    public int getNum() {
        return num;
    }
}
