package com.cymevio.pick.models;

import com.cymevio.claw.models.banner.Banner;

import java.util.List;

/**
 * The head of the product vote page: its banners and the schedule text.
 */
public class SelectionHeaderBean {
    private List<Banner> banners;
    private String scheduleDesc;

    public List<Banner> getBanners() {
        return banners;
    }

    public String getScheduleDesc() {
        return scheduleDesc;
    }
}
