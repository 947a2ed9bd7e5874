/*
 * Holds one int set at construction; being final, it never changes afterwards.
 */
package com.cymevio.claw.utils.events;

public class FinalIntHolder {
    public final int value;

    public FinalIntHolder(int value) {
        this.value = value;
    }
}
