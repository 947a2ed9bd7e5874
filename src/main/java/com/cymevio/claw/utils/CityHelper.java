/*
 * Loads the raw city resource into a province, city and county tree and looks cities up by id. The
 * shared instance comes from getInstance. Its constructor hands the parse to RxUtil.just, whose
 * function fills the provinces list and the name indexes, while errors are only logged.
 * findCityById scans that tree and falls back to a placeholder city with area id 0.
 */
package com.cymevio.claw.utils;

import com.google.gson.reflect.TypeToken;
import com.quararen.util.AppContext;
import com.quararen.util.IoUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.wheelpicker.addr.City;
import com.quararen.wheelpicker.addr.County;
import com.quararen.wheelpicker.addr.Province;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityHelper {
    private static CityHelper instance;
    private List<Province> provinces = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Keyed by name, so two cities with the same name overwrite each other's county list, and two
     * provinces with the same name do the same.
     */
    private Map<String, List<String>> cityNamesByProvince = new HashMap<>();
    private Map<String, List<String>> countyNamesByCity = new HashMap<>();
    private City outsideChinaCity= new City(); //外太空

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from building two instances.
     */
    public static CityHelper getInstance() {
        if (instance == null) {
            synchronized (CityHelper.class) {
                if (instance == null) {
                    instance = new CityHelper();
                }
            }
        }
        return instance;
    }

    public CityHelper() {
        RxUtil.just("", new Function<String, Void>() {
            @Override
            public Void apply(String s) throws Exception {
                // Parses the whole resource, then walks each province, its cities and their
                // counties in order, appending names to the lists and maps. If parsing or any
                // later step throws, the error consumer logs the message and whatever was added
                // before the failure stays.
                String strRead = IoUtil.readString(AppContext.get().getResources().openRawResource(R.raw.city));
                provinces.addAll(JsonUtil.fromJson(strRead, new TypeToken<List<Province>>() {
                }));
                for (Province province : provinces) {
                    String provinceName = province.getAreaName();
                    provinceNames.add(provinceName);
                    List<String> cityNames = new ArrayList<>();
                    for (City city : province.getCities()) {
                        String cityName = city.getAreaName();
                        cityNames.add(cityName);
                        List<String> countyNames = new ArrayList<>();
                        for (County county: city.getCounties()) {
                            countyNames.add(county.getAreaName());
                        }
                        countyNamesByCity.put(cityName, countyNames);
                    }
                    cityNamesByProvince.put(provinceName, cityNames);
                }
                return null;
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onResult((Void) o);
            }

            // Nothing to do on success, because the function has already filled the fields.
            public void onResult(Void aVoid) throws Exception {

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onError((Throwable) o);
            }

            public void onError(Throwable e) throws Exception {
                Logger.warn("CityHelper:" + e.getMessage());
            }
        });
        // The fallback city keeps area id 0 and the name set here.
        outsideChinaCity.setAreaId(0);
        outsideChinaCity.setAreaName("外太空");
    }

    /**
     * Returns the first city whose area id equals id, searching provinces in file order. Ids of 0
     * or below skip the search, so id 0 and an id with no match both return the fallback. While
     * provinces is still empty, every id gets the fallback.
     */
    public City findCityById(int id) {
       if (id > 0) {
            for (Province province : provinces) {
                for (City city : province.getCities()) {
                    if (id == city.getAreaId()) {
                        return city;
                    }
                }
            }
            return outsideChinaCity;
        } else {
           return outsideChinaCity;
       }
    }
}
