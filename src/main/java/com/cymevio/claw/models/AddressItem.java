/*
 * Holds one shipping address with get and set methods for the fields a user edits, plus the
 * default mark and the server's notes. equals and hashCode cover the same eight fields, leaving
 * msgTips out, so an item that differs from another only in its notes counts as equal. clone is a
 * shallow copy. The address helpers join the parts, treating null as empty.
 */
package com.cymevio.claw.models;

import android.text.TextUtils;

import com.cymevio.claw.models.prizes.SpanItemModel;

import java.util.Arrays;
import java.util.List;

/**
 * A shipping address. isDefault is 1 for the default address; msgTips are the server's notes on
 * a saved address. Two items are equal when every field the user edits is equal.
 */
public class AddressItem implements Cloneable {
    private String id;
    private String province;
    private String city;
    private String district;
    private String address;
    private String name;
    private String phone;
    /**
     * Stored as an int; isDefault counts only the value 1, and any other number means not default.
     */
    private int isDefault;
    /**
     * Not part of equals or hashCode.
     */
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

    /**
     * Raw flag value; use isDefault for the yes/no test.
     */
    public int getDefault() {
        return isDefault;
    }

    public boolean isDefault() {
        // A value of 2, for example, gives false.
        return isDefault == 1;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public AddressItem clone() throws CloneNotSupportedException {
        // Object.clone copies field references, so the clone shares the msgTips list with the
        // original; the Strings are immutable, so the edited fields can change independently.
        return (AddressItem) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AddressItem)) {
            return false;
        }
        AddressItem other = (AddressItem) o;
        // TextUtils.equals is null-safe: two null fields compare equal, and a null field never
        // equals a non-null one.
        return isDefault == other.isDefault && TextUtils.equals(id, other.id)
                && TextUtils.equals(province, other.province) && TextUtils.equals(city, other.city)
                && TextUtils.equals(district, other.district) && TextUtils.equals(address, other.address)
                && TextUtils.equals(name, other.name) && TextUtils.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // The same eight fields as equals, with isDefault boxed, keeps equal items hashing
        // equally; msgTips stays out for the same reason.
        return Arrays.hashCode(new Object[]{id, province, city, district, address, name, phone, isDefault});
    }

    public List<SpanItemModel> getMsgTips() {
        return msgTips;
    }

    /** Province, city and district, the part picked from the region list. */
    public String getSelectableAddress() {
        // A null part adds nothing: province "P", city null and district "D" give "PD".
        return text(province) + text(city) + text(district);
    }

    public String getWholeAddress() {
        // Adds the street line straight after the district with no separator.
        return getSelectableAddress() + text(address);
    }

    private static String text(String value) {
        // Turns null into "" so that concatenation never produces the text "null".
        return value == null ? "" : value;
    }
}
