package com.cymevio.claw.models.doll;

import com.cymevio.claw.models.core.Wawa;

import java.io.Serializable;

/**
 * A doll in a user's display case, and how many of it the user won.
 */
public class WardrobeModel implements Serializable {
    public int wawaId;
    public Wawa wawa;
    public int total;
}
