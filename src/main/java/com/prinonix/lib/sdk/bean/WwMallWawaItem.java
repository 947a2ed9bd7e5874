/*
 * Serializable read-only item with code, exchangeFishball, id, name, pic and a flag bit field.
 */
package com.prinonix.lib.sdk.bean;

import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.BitFlags;

import java.io.Serializable;

public class WwMallWawaItem implements Serializable {
    /**
     * This FLAG_HOT is bit 0x04, while WwWawa.FLAG_HOT is 0x02, so the same flag value can read
     * differently in the two classes.
     */
    public static final int FLAG_HOT = 0x04;

    private String code;
    private int exchangeFishball;
    private int id;
    private String name;
    private String pic;
    private int flag;

    public String getCode() {
        return code;
    }

    public int getExchangeFishball() {
        return exchangeFishball;
    }

    /**
     * Example: flag 0x05 has bit 0x04 set, so getHot returns true; flag 0x02 gives false.
     */
    public boolean getHot() {
        return BitFlags.isFlagSetInt(flag, FLAG_HOT);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        // pic is passed through UrlUtils.resolve on each call and is never returned raw.
        return UrlUtils.resolve(pic);
    }

}
