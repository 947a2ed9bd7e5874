/*
 * Mutable public integer holder initialised through its only constructor.
 */
package com.cymevio.claw.data;

public class IntValue {
    public int value;
    public IntValue(int value){this.value = value;}
}
