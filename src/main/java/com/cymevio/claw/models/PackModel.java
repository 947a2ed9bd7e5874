/*
 * Bag list entry. getNum renders the count as text, and getTagRes maps tag to a badge drawable.
 */
package com.cymevio.claw.models;

import android.support.annotation.DrawableRes;

import com.cymevio.claw.R;

public class PackModel {

    public  String name;
    public  int num;
    public  String icon;
    /**
     * With the default −1, isShowTag is true while getTagRes returns 0, so no drawable matches.
     */
    public  int tag = -1;
    public int pid = -1;

    public String getNum() {
        return num + "";
    }

    public boolean isShowTag() {
        return tag != 0;
    }

    @DrawableRes
    public int getTagRes() {
        int tagIcon = 0;
        // Tags 1 to 3 map to the limited, rare and time-limit badges; 0 and any other value give
        // 0.
        switch (tag) {
            case 0:
                break;
            case 1:
                tagIcon = R.mipmap.ic_bag_limited;
                break;
            case 2:
                tagIcon = R.mipmap.ic_bag_rare;
                break;
            case 3:
                tagIcon = R.mipmap.ic_bag_time_limit;
                break;
        }
        return tagIcon;
    }
}
