/*
 * Mutable holder for a single public integer count, set at construction.
 */
package com.cymevio.claw.data;

public class CountValue {
    public int count;
    public CountValue(int count) {
        this.count = count;
    }
}
