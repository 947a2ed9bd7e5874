/*
 * One sub-level entry in a LevelConfig, giving its name, experience value and level number.
 */
package com.cymevio.claw.models.level;

public class LevelItem {
    private String name;
    private long exp;
    private int level;

    public String getName() {
        return name;
    }

    public long getExp() {
        return exp;
    }

    public int getLevel() {
        return level;
    }
}
