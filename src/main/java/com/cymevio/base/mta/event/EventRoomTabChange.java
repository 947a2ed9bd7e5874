/*
 * Carries the room_tab_change event: fillProperties writes the three tab fields under tabId,
 * tabName and tabPos, and getEventName returns the event name.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

public class EventRoomTabChange extends AbsEvent {

    private String mTabId;
    private String mTabName;
    private String mTabPos;

    @Override protected void fillProperties(FillTool tool) {
        tool.fillProperty("tabId", mTabId);
        tool.fillProperty("tabName", mTabName);
        tool.fillProperty("tabPos", mTabPos);
    }

    /**
     * Each setter stores its value and returns this so that calls chain; a field that is never set
     * stays null when fillProperties runs.
     */
    public EventRoomTabChange setTabId(String tabId) {
        mTabId = tabId;
        return this;
    }

    public EventRoomTabChange setTabName(String tabName) {
        mTabName = tabName;
        return this;
    }

    public EventRoomTabChange setTabPos(String tabPos) {
        mTabPos = tabPos;
        return this;
    }

    @Override protected String getEventName() {
        return "room_tab_change";
    }
}
