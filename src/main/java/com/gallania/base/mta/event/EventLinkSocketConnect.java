/*
 * Reports the LINK_SOCKET_CONNECT event with a user id, host and network type. The setters return
 * this for chaining.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventLinkSocketConnect extends AbsEvent {

    private int uid;
    private String host;
    private String netType;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.LINK_SOCKET_CONNECT;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        // uid is an int turned into text, so it is always sent, as "0" if unset. A null host or
        // netType is skipped.
        fillTool.fillProperty("uid", String.valueOf(uid));
        fillTool.fillProperty("host", host);
        fillTool.fillProperty("netType", netType);
    }


    public EventLinkSocketConnect setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public EventLinkSocketConnect setHost(String host) {
        this.host = host;
        return this;
    }

    public EventLinkSocketConnect setNetType(String netType) {
        this.netType = netType;
        return this;
    }
}
