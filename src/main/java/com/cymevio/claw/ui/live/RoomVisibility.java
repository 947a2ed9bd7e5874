/*
 * Lets a component report whether the live room should be hidden.
 */
package com.cymevio.claw.ui.live;

/**
 * 可以控制直播间显示
 */
public interface RoomVisibility {
    boolean isHideRoom();
}
