/*
 * Mutable int holder whose public value callers read and write directly.
 */
package com.cymevio.claw.utils.events;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
