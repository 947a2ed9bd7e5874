package com.quararen.base.exception;

/**
 * A value outside the range a parameter allows.
 */
public class ParamException extends IllegalArgumentException {

    public ParamException(String message) {
        super(message);
    }
}
