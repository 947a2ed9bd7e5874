/*
 * Reports a direct-interface event with slave, master and start time values. The filling logic
 * matches EventDirectBgp, under the name DIRECT_CDN.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 直接接口cdn事件
 */

public class EventDirectCdn extends AbsEvent {

    private String mSlaveTime;
    private String mMasterTime;
    private String mStartTime;

    @Override
    protected void fillProperties(FillTool fillTool) {
        // A value still null at send time is skipped by fillProperty.
        fillTool.fillProperty(MtaConstants.KEY_SLAVE_TIME, mSlaveTime);
        fillTool.fillProperty(MtaConstants.KEY_MASTER_TIME, mMasterTime);
        fillTool.fillProperty(MtaConstants.KEY_START_TIME, mStartTime);
    }

    public EventDirectCdn setSlaveTime(String slaveTime) {
        mSlaveTime = slaveTime;
        return this;
    }

    public EventDirectCdn setMasterTime(String masterTime) {
        mMasterTime = masterTime;
        return this;
    }

    public EventDirectCdn setStartTime(String startTime) {
        mStartTime = startTime;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.DIRECT_CDN;
    }
}
