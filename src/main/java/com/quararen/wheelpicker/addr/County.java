package com.quararen.wheelpicker.addr;

/**
 * A county of a city, as the area list data names it.
 */
public class County {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
