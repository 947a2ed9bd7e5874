/*
 * Reports the DIRECT_CDN event with slave, master and start times as strings. The setters return
 * this so calls can be chained before a send.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventDirectCdn extends AbsEvent {

    private String mSlaveTime;
    private String mMasterTime;
    private String mStartTime;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.DIRECT_CDN;
    }

    /**
     * A time left null is not sent, and a value from an earlier send of the same object stays in
     * place.
     */
    @Override
    protected void fillProperties(FillTool fillTool) {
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
}
