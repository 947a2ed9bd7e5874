/*
 * Reports the LOGIN_CLICK event with the login type's getType value.
 */
package com.gallania.base.mta.event;

import com.cymevio.base.constant.LoginType;
import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventLoginClick extends AbsEvent {

    private LoginType loginType;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.LOGIN_CLICK;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        // loginType has no default, so setLoginType must be called before any send, or this line
        // throws a NullPointerException.
        fillTool.fillProperty("loginType", loginType.getType());
    }

    public EventLoginClick setLoginType(LoginType loginType) {
        this.loginType = loginType;
        return this;
    }
}
