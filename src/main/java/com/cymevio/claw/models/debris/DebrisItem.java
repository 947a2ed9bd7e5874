/*
 * Holds one fragment's fields behind getters only. With no setters and no constructor, values come
 * only from reflection or deserialisation, and anything unset reads as 0 or null.
 */
package com.cymevio.claw.models.debris;

import java.io.Serializable;

/**
 * A doll fragment: its image (shard), level and name.
 */
public class DebrisItem implements Serializable {
    private int id;
    private String name;
    private String shard;
    private int level;
    private int imgResource;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShard() {
        return shard;
    }

    public int getLevel() {
        return level;
    }

    public int getImgResource() {
        return imgResource;
    }
}
