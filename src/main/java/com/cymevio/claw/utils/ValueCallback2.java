/*
 * Callback with one method that receives a single value of type T.
 */
package com.cymevio.claw.utils;

public interface ValueCallback2<T> {
    void onValue(T arg);
}
