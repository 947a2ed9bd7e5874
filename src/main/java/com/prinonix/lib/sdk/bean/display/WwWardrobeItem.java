/*
 * Holds one wardrobe entry: a dateline string, a total count, a uid, the WwWawa object and its
 * wawaId, all behind getters only.
 */
package com.prinonix.lib.sdk.bean.display;

import com.prinonix.lib.sdk.bean.WwWawa;

/**
 * 衣柜中单个娃娃信息
 */
public class WwWardrobeItem {

    private String dateline;
    private int total;
    private int uid;
    private WwWawa wawa;
    private int wawaId;

    public String getDateline() {
        return dateline;
    }

    public int getTotal() {
        return total;
    }

    public int getUid() {
        return uid;
    }

    public WwWawa getWawa() {
        return wawa;
    }

    public int getWawaId() {
        return wawaId;
    }
}
