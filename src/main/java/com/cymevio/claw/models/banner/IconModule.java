/*
 * Holds a list of icons, using Banner as the entry type, with a show flag and a count.
 */
package com.cymevio.claw.models.banner;

import java.util.ArrayList;
import java.util.List;

public class IconModule {

    private boolean isShow;
    private List<Banner> iconList;
    private int iconCount;

    public boolean isShow() {
        return isShow;
    }

    /**
     * A null list yields a new empty list; iconCount is stored separately and is not derived from
     * the list.
     */
    public List<Banner> getIconList() {
        return iconList == null?new ArrayList<Banner>(): iconList;
    }

    public int getIconCount() {
        return iconCount;
    }

    public void setIconList(List<Banner> iconList) {
        this.iconList = iconList;
    }

    public void setIconCount(int iconCount) {
        this.iconCount = iconCount;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
