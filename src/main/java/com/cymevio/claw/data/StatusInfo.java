/*
 * Plain public holder for a flag, an integer status and a message.
 */
package com.cymevio.claw.data;

public class StatusInfo{
    public boolean enabled;
    public int status;
    public String message;
}
