/*
 * Names one pinball ball type by alias and display name.
 */
package com.cymevio.claw.models.pinball;

public class PinballTypeItem {
    public String alias;
    public String name;
}
