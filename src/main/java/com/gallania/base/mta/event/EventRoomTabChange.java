/*
 * Reports a switch of room tab by id, name and position. All three are strings that chained
 * setters store and fillProperties copies unchanged into properties.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventRoomTabChange extends AbsEvent {

    private String mTabId;
    private String mTabName;
    /**
     * The position is held as a string, so callers must convert any numeric index before setting
     * it.
     */
    private String mTabPos;

    @Override
    protected String getEventName() {
        return "room_tab_change";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("tabId",mTabId);
        tool.fillProperty("tabName",mTabName);
        tool.fillProperty("tabPos",mTabPos);
    }

    public EventRoomTabChange setTabId(String mTabId) {
        this.mTabId = mTabId;
        return this;
    }

    public EventRoomTabChange setTabName(String mTabName) {
        this.mTabName = mTabName;
        return this;
    }

    public EventRoomTabChange setTabPos(String mTabPos) {
        this.mTabPos = mTabPos;
        return this;
    }
}
