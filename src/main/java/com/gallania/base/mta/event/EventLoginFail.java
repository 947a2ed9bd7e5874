/*
 * Reports the LOGIN_FAIL event with the login type from EventLoginClick plus a failure reason.
 * setLoginType is still required before a send.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.MtaConstants;

public class EventLoginFail extends EventLoginClick {

    private String reason;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.LOGIN_FAIL;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        super.fillProperties(fillTool);
        fillTool.fillProperty("reason", reason);
    }

    public EventLoginFail setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
