/*
 * Describes one splinter item from a catch result by image and name.
 */
package com.cymevio.claw.models.game;

public class CatchResultSplinter {
    public String image;
    public String name;
}
