/*
 * Turns the province list into the three name lists. The provinces give the first wheel, the
 * cities of the chosen province give the second, and the counties of the chosen city give the
 * third. An index beyond a list gives an empty array, which the wheel shows as one blank entry.
 */
package com.quararen.wheelpicker.addr;

import android.app.Activity;

import com.quararen.wheelpicker.LinkagePicker;

import java.util.List;

/**
 * Province, city and county wheels over the area list.
 */
public class AddressPicker extends LinkagePicker {
    /**
     * Kept by reference and read again on every refill and on submit.
     */
    private final List<Province> provinces;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    @Override
    protected String[] firstNames() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        return names;
    }

    @Override
    protected String[] secondNames(int first) {
        // Guards the case where the index is past the end, such as index 0 when the list is empty;
        // that yields no cities rather than an exception.
        List<City> cities = first < provinces.size() ? provinces.get(first).getCities() : null;
        String[] names = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        return names;
    }

    @Override
    protected String[] thirdNames(int first, int second) {
        List<City> cities = first < provinces.size() ? provinces.get(first).getCities() : null;
        List<County> counties = cities != null && second < cities.size() ? cities.get(second).getCounties() : null;
        String[] names = new String[counties == null ? 0 : counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        return names;
    }
}
