/*
 * Item record with a flag bit field, coin, id, icon, name, pic and an untyped ext. Several getters
 * adjust values on the way out: getName never returns null, and icon and pic go through
 * UrlUtils.resolve. WwRoom.available depends on isAvailable.
 */
package com.prinonix.lib.sdk.bean;

import android.text.TextUtils;

import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.BitFlags;

public class WwWawa {
    /**
     * Bit flags read with BitFlags.isFlagSetInt. Flag 0x03 means both new and hot.
     */
    public static final int FLAG_NEW_TYPE = 0x01;
    public static final int FLAG_HOT = 0x02;

    private int flag;
    private int coin;
    private int id;
    private String icon;
    private String name;
    private String pic;
    private Object ext;

    public WwWawa() {
    }

    public WwWawa(int id, String name, String pic) {
        this.id = id;
        this.name = name;
        this.pic = pic;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * Example: a coin value of 5 gives "5币".
     */
    public String getCoinWithUnit() {
        return this.coin + "币";
    }

    public Object getExt() {
        return ext;
    }

    public int getFlag() {
        return flag;
    }

    public String getIconUrl() {
        return UrlUtils.resolve(icon);
    }

    public int getId() {
        return id;
    }

    /**
     * Returns "" when name is null or empty.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPicUrl() {
        return UrlUtils.resolve(pic);
    }

    /**
     * Requires a positive id and a non-empty name, so an object from the no-argument constructor
     * is never available.
     */
    public boolean isAvailable() {
        return id > 0 && !TextUtils.isEmpty(name);
    }

    public boolean isHot(){
        return BitFlags.isFlagSetInt(flag, FLAG_HOT);
    }

    public boolean isNew(){
        return BitFlags.isFlagSetInt(flag, FLAG_NEW_TYPE);
    }

}
