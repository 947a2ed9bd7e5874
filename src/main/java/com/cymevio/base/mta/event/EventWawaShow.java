/*
 * Carries the wawa_show event with five string properties: room id, wawa id and name, tab id and
 * item position. Each setter assigns one field and returns this, so a caller can set them all in
 * one chain.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

/**
 * @desction: 房间内娃娃的展现
 */
public class EventWawaShow extends AbsEvent {
    private String mRoomId;
    private String mWawaId;
    private String mWawaName;
    private String mTabId;
    private String mItemPos;


    /**
     * All five keys are written on every call, in this order, and a field whose setter was never
     * called is passed as null.
     */
    @Override protected void fillProperties(FillTool tool) {
        tool.fillProperty("roomId", mRoomId);
        tool.fillProperty("wawaId", mWawaId);
        tool.fillProperty("wawaName", mWawaName);
        tool.fillProperty("tabId", mTabId);
        tool.fillProperty("itemPos", mItemPos);
    }

    public EventWawaShow setRoomId(String roomId) {
        mRoomId = roomId;
        return this;
    }

    public EventWawaShow setWawaId(String wawaId) {
        mWawaId = wawaId;
        return this;
    }

    public EventWawaShow setWawaName(String wawaName) {
        mWawaName = wawaName;
        return this;
    }

    public EventWawaShow setTabId(String tabId) {
        mTabId = tabId;
        return this;
    }

    public EventWawaShow setItemPos(String itemPos) {
        mItemPos = itemPos;
        return this;
    }

    @Override protected String getEventName() {
        return "wawa_show";
    }
}
