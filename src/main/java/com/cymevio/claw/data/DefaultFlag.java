/*
 * Carries one public boolean; the constructor argument overrides the false default.
 */
package com.cymevio.claw.data;

public class DefaultFlag {
    public boolean enabled = false;
    public DefaultFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
