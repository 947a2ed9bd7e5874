/*
 * Describes one level tier: its name, experience value, rank, a room-join extra string, a color
 * int and its sub-level items.
 */
package com.cymevio.claw.models.level;

import java.util.ArrayList;
import java.util.List;

public class LevelConfig {
    private String name;
    private long exp;
    /**
     * Starts as an empty list, so getList is non-null unless population replaces it with null.
     */
    private List<LevelItem> list = new ArrayList<>();
    private int rank;
    private String roomJoinExt;
    private int color;

    public String getName() {
        return name;
    }

    public long getExp() {
        return exp;
    }

    public List<LevelItem> getList() {
        return list;
    }

    public int getRank() {
        return rank;
    }

    public String getRoomJoinExt() {
        return roomJoinExt;
    }

    public int getColor() {
        return color;
    }
}
