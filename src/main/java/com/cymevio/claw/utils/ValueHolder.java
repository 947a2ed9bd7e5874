/*
 * Mutable holder for one value of type T, null until set.
 */
package com.cymevio.claw.utils;

public class ValueHolder<T> {
    private T value = null;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
