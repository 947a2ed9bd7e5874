package com.cymevio.claw.models.doll;

/**
 * A doll in a user's display case.
 */
public class WardrobeModel {
    public int wawaId;
}
