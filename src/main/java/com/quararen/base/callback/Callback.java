package com.quararen.base.callback;

/**
 * Receives the result of an operation that finishes later.
 */
public interface Callback<T> {
    void onResult(T result);
}
