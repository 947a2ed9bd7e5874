/*
 * Describes one bonus from a catch result by image, name and count.
 */
package com.cymevio.claw.models.game;

public class CatchResultBonus {
    public String image;
    public String name;
    public int num;
}
