/*
 * Immutable integer wrapper; SocketManager posts one for each danmu socket result code.
 */
package com.cymevio.claw.data;

public class ValueWrapper {

    public final int value;

    public ValueWrapper(int value) {
        this.value = value;
    }
}
