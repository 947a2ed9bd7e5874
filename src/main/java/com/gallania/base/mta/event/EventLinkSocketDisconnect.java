/*
 * Reports the LINK_SOCKET_DISCONNECT event with the user id, host, whether the network was
 * enabled, the network type, and a reason string stored under the key "reson".
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventLinkSocketDisconnect extends AbsEvent {

    private int uid;
    private boolean netEnable;
    private String netType;
    private String reson;
    private String host;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.LINK_SOCKET_DISCONNECT;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        // uid and netEnable are primitives passed through String.valueOf, so they appear on every
        // report ("0" and "false" by default). host, netType and reson are skipped when null.
        fillTool.fillProperty("uid", String.valueOf(uid));
        fillTool.fillProperty("host", host);
        fillTool.fillProperty("netEnable", String.valueOf(netEnable));
        fillTool.fillProperty("netType", netType);
        fillTool.fillProperty("reson", reson);
    }



    public EventLinkSocketDisconnect setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public EventLinkSocketDisconnect setNetEnable(boolean netEnable) {
        this.netEnable = netEnable;
        return this;
    }

    public EventLinkSocketDisconnect setNetType(String netType) {
        this.netType = netType;
        return this;
    }

    /**
     * Stored as given and sent under the key "reson".
     */
    public EventLinkSocketDisconnect setReson(String reson) {
        this.reson = reson;
        return this;
    }

    public EventLinkSocketDisconnect setHost(String host) {
        this.host = host;
        return this;
    }
}
