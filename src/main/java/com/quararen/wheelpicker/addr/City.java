package com.quararen.wheelpicker.addr;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of a province and its counties, as the area list data names them.
 */
public class City {
    private int areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** Never null; a city without counties has an empty list. */
    public List<County> getCounties() {
        return counties == null ? new ArrayList<County>() : counties;
    }
}
