package com.cymevio.claw.models.doll;

import java.io.Serializable;

/**
 * Whose display case to open: the user's uid, nickname and gender.
 */
public class DisplayTransBean implements Serializable {
    public int uid;
    public String nickname;
    public boolean isMale;
}
