package com.cymevio.claw.models.doll;

import java.io.Serializable;

/**
 * Whose display case to open: handed to DisplayActivity in its intent.
 */
public class DisplayTransBean implements Serializable {
    public int uid;
    public boolean isMale;
    public String nickname;
}
