/*
 * Bare mutable integer holder; value stays zero until something assigns it.
 */
package com.cymevio.claw.data;

public class IntHolder {
    public int value;
}
