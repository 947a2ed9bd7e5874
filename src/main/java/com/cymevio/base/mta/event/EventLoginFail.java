/*
 * Reports a failed login under LOGIN_FAIL, with the inherited login type plus a reason.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.MtaConstants;

/**
 * 登录失败
 */

public class EventLoginFail extends EventLoginClick {

    private String reason;

    @Override
    protected void fillProperties(FillTool fillTool) {
        // The parent's fill runs first, so a login type must be set here too.
        super.fillProperties(fillTool);
        fillTool.fillProperty("reason", reason);
    }

    public EventLoginFail setReason(String reason) {
        this.reason = reason;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.LOGIN_FAIL;
    }
}
