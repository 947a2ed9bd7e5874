/*
 * Wraps one boolean set at construction, read through isEnabled or package access.
 */
package com.cymevio.claw.data;

public class FlagHolder {
    boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
