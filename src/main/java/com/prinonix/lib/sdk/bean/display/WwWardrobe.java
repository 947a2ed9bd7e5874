/*
 * Wardrobe list data that also carries a WwWardrobeLevel stats object; it counts as available only
 * when stats was filled in.
 */
package com.prinonix.lib.sdk.bean.display;

import com.prinonix.lib.sdk.bean.WwListData;

/**
 * 衣柜数据
 */
public class WwWardrobe<T> extends WwListData<T> {

    private WwWardrobeLevel stats;

    public WwWardrobeLevel getStats() {
        return stats;
    }

    public boolean isAvailable(){
        return stats != null;
    }
}
