/*
 * Reports a wawa being shown with its room, id, name, level and tab. Chained setters fill the
 * fields, and fillProperties sends them, converting the int level to text.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventWawaShow extends AbsEvent {

    private String mRoomId;
    private String mWawaId;
    private String mWawaName;
    /**
     * Because this is an int, an unset level defaults to 0 and is sent as "0".
     */
    private int mWawaLevel;
    private String mTabId;

    @Override
    protected String getEventName() {
        return "wawa_show";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("roomId",mRoomId);
        tool.fillProperty("wawaId",mWawaId);
        tool.fillProperty("wawaName",mWawaName);
        tool.fillProperty("tabId",mTabId);
        // Unlike the camel-case keys above, this key is snake_case, so consumers of the data must
        // read it as wawa_level.
        tool.fillProperty("wawa_level", String.valueOf(mWawaLevel));
    }

    public EventWawaShow setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
        return this;
    }

    public EventWawaShow setWawaId(String mWawaId) {
        this.mWawaId = mWawaId;
        return this;
    }

    public EventWawaShow setWawaName(String mWawaName) {
        this.mWawaName = mWawaName;
        return this;
    }

    public EventWawaShow setWawaLevel(int mWawaLevel) {
        this.mWawaLevel = mWawaLevel;
        return this;
    }

    public EventWawaShow setTabId(String mTabId) {
        this.mTabId = mTabId;
        return this;
    }
}
