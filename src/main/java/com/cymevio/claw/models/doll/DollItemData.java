package com.cymevio.claw.models.doll;

import com.cymevio.claw.models.Video;
import com.cymevio.claw.models.user.User;

/**
 * One catch of a doll: who caught it, when, and the game's recording.
 */
public class DollItemData {
    public String orderId;
    public String dateline;
    public User user;
    public Video video;

    public String getMediumPortraitUrl() {
        return user == null ? "" : user.getMediumPortraitUrl();
    }
}
