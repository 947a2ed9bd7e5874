/*
 * Two package-private booleans, readable from outside the package only through the getters.
 */
package com.cymevio.claw.utils.events;

public class Flags {
    boolean enabled;
    boolean visible;

    public Flags(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    /**
     * This constructor leaves visible at Java's default of false.
     */
    public Flags(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
