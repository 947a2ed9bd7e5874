/*
 * Holds one doll's catalog details and turns its stored image paths into usable addresses through
 * UrlUtils.resolve whenever they are read. Only the id is set by the constructor; every other
 * field is filled elsewhere and keeps its Java default (null or 0) until then. The icon, pic and
 * detail-picture getters resolve on every call, while the other getters return the stored values
 * unchanged.
 */
package com.prinonix.lib.sdk.bean;

import com.cymevio.claw.utils.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 娃娃详情
 */
public class WwWawaDetail implements Serializable {
    private int id;

    private String name;

    private String filler;

    private String material;

    private String size;

    private String suitAge;

    private String brand;

    private int recoverCoin;

    private long coin;

    private int level;

    private String icon;

    private String pic;

    // Comma-separated list of picture paths
    private String detailPics;

    public WwWawaDetail(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public long getCoin() {
        return coin;
    }

    /**
     * Builds a fresh list on each call, so callers may change it without touching detailPics. Null
     * or empty input gives an empty list. Otherwise the string is split on commas and each piece
     * is resolved, keeping its order: "a.png,b.png" gives two resolved entries. String.split drops
     * trailing empty pieces but keeps inner ones, so "a,,b," yields "a", "", "b".
     */
    public List<String> getDetailPics() {

        List<String> detailPicsList = new ArrayList<String>();
        if (null == detailPics || detailPics.length() <= 0) {
            return detailPicsList;
        }

        Collections.addAll(detailPicsList, detailPics.split(","));
        List<String> result = new ArrayList<String>(detailPicsList.size());
        for (String s : detailPicsList) {
            s = UrlUtils.resolve(s);
            result.add(s);
        }
        return result;
    }

    public String getFiller() {
        return filler;
    }

    public String getIcon() {
        return UrlUtils.resolve(icon);
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return UrlUtils.resolve(pic);
    }

    /**
     * Returned as text, so an unset value reads as "0", not null.
     */
    public String getRecoverCoin() {
        return "" + recoverCoin;
    }

    public String getSize() {
        return size;
    }

    public String getSuitAge() {
        return suitAge;
    }
}
