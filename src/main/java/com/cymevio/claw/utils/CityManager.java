/*
 * Loads the bundled city list once and maps six-digit area codes to city entries, using a
 * placeholder for codes it cannot resolve. getInstance builds the shared instance from the app
 * context, and findCityByCode reduces a code to a lookup key in citiesById.
 */
package com.cymevio.claw.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quararen.util.AppContext;
import com.quararen.util.IoUtil;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.models.City;
import com.cymevio.claw.models.CityList;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityManager {

    private static CityManager instance;
    private List<City> topCities;
    private Map<String, City> citiesById = new HashMap<>();
    private City unknownCity = new City();

    public static CityManager getInstance() {
        if (instance == null) {
            synchronized (CityManager.class) {
                if (instance == null) {
                    instance = new CityManager(AppContext.get());
                }
            }
        }
        return instance;
    }

    /**
     * A read or parse failure is ignored, and an empty data list is handled the same way:
     * citiesById stays empty and topCities stays null, so every lookup returns unknownCity.
     */
    public CityManager(Context context) {
        CityList cityList = null;
        try {
            //静态资源
            InputStream stream = context.getResources().openRawResource(R.raw.city_list);
            String strRead = IoUtil.readString(stream);
            cityList = JsonUtil.fromJson(strRead, CityList.class);
        } catch (Exception ignored) {
        }
        if (cityList != null && cityList.data.size() > 0) {
            this.topCities = cityList.topCitys;
            for (City city : cityList.data) {
                // A later entry with the same id replaces an earlier one.
                citiesById.put(city.id, city);
            }
        }

        unknownCity.city = "外太空";
        unknownCity.pinyin = "unknown";
    }

    public List<City> getTopCities() {
        return topCities;
    }

    /**
     * Codes that are empty, "0" or shorter than six characters return unknownCity. Codes starting
     * 110, 120, 310 or 500 keep three digits and append 000, while others keep four and append 00,
     * so "110105" looks up "110000" and "440305" looks up "440300". Keys with no match also return
     * unknownCity.
     */
    public City findCityByCode(String code) {
        if (TextUtils.isEmpty(code) || "0".equals(code) || code.length() < 6) {
            return unknownCity;
        }

        City result;
        String codePrefix = code.substring(0, 3);
        if (codePrefix.equals("110") || codePrefix.equals("120") || codePrefix.equals("310") || codePrefix.equals("500")) {
            result = citiesById.get(codePrefix + "000");
        } else {
            result = citiesById.get(code.substring(0, 4) + "00");
        }
        if (result == null) {
            result = unknownCity;
        }
        return result;
    }
}
