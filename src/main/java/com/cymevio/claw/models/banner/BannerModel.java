/*
 * Holds a list of banners, a show flag and a count.
 */
package com.cymevio.claw.models.banner;

import java.util.ArrayList;
import java.util.List;

public class BannerModel {

    private boolean isShow;
    private List<Banner> bannerList;
    private int bannerCount;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Never returns null: a missing list gives a fresh empty one, so anything added to it is not
     * kept.
     */
    public List<Banner> getBannerList() {
        return bannerList == null ? new ArrayList<Banner>() : bannerList;
    }

    public int getBannerCount() {
        return bannerCount;
    }


}
