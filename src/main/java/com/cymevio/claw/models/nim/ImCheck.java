/*
 * Holds a messaging check result: an enable flag, the reason it is disabled and a receive switch;
 * toString prints all three.
 */
package com.cymevio.claw.models.nim;

public class ImCheck {
    public int enable;
    public String disableReason;
    public int receive; //接收消息开关

    @Override
    public String toString() {
        return "ImCheck{" +
                "enable=" + enable +
                ", disableReason=" + disableReason +
                ", receive=" + receive +
                '}';
    }
}
