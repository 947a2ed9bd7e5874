/*
 * Adds a timeSwitch flag to an HttpListData list of HeadLineModel items.
 */
package com.cymevio.claw.models.banner;

import com.quararen.data.model.HttpListData;

public class HeadLineListData extends HttpListData<HeadLineModel> {
    private boolean timeSwitch;

    public boolean isTimeSwitch() {
        return timeSwitch;
    }
}
