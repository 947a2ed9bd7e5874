/*
 * Mutable boolean holder; callers read and write the public flag directly.
 */
package com.cymevio.claw.utils.events;

public class BoolBox {
    public boolean flag;
    public BoolBox(boolean flag){
        this.flag=flag;
    }
}
