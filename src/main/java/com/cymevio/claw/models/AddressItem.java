package com.cymevio.claw.models;

import com.cymevio.claw.models.prizes.SpanItemModel;

import java.util.List;

/**
 * A shipping address. isDefault is 1 for the default address; msgTips are the server's notes on
 * a saved address.
 */
public class AddressItem {
    private String id;
    private String province;
    private String city;
    private String district;
    private String address;
    private String name;
    private String phone;
    private int isDefault;
    private List<SpanItemModel> msgTips;

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getDefault() {
        return isDefault;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public List<SpanItemModel> getMsgTips() {
        return msgTips;
    }

    /** Province, city and district, the part picked from the region list. */
    public String getSelectableAddress() {
        return text(province) + text(city) + text(district);
    }

    public String getWholeAddress() {
        return getSelectableAddress() + text(address);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
