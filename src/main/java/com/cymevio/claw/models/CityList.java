package com.cymevio.claw.models;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 城市列表数据
 */

public class CityList {
    /**
     * 检索列表
     */
    public  List<City> data = new ArrayList<>();
    /**
     * 热门城市
     */
    public  List<City> topCitys = new ArrayList<>();

}
