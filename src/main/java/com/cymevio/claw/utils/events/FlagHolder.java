/*
 * Mutable boolean holder whose public enabled field callers read and write directly.
 */
package com.cymevio.claw.utils.events;

/**
 * @brief Flag holder
 */

public class FlagHolder {
    public boolean enabled;
    public FlagHolder(boolean enabled){
        this.enabled=enabled;
    }
}
