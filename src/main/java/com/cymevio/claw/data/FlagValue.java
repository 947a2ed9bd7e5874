/*
 * Mutable public boolean holder whose starting value comes from its constructor.
 */
package com.cymevio.claw.data;

public class FlagValue {
    public boolean enabled;
    public FlagValue(boolean enabled){this.enabled = enabled;}
}
