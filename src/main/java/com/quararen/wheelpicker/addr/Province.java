package com.quararen.wheelpicker.addr;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities, as the area list data names them.
 */
public class Province {
    private int areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /** Never null; a province without cities has an empty list. */
    public List<City> getCities() {
        return cities == null ? new ArrayList<City>() : cities;
    }
}
