package com.cymevio.claw.event;

/**
 * Posted when a recharge payment ends; pages showing the balance refresh it on success.
 */
public class ChargeEvent {

    private final boolean success;

    public ChargeEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
