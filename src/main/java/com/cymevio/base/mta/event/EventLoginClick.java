/*
 * Reports a login click with the chosen login type, written as the value of getType().
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.constant.LoginType;
import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 登录点击
 */

public class EventLoginClick extends AbsEvent {

    private LoginType mLoginType;

    @Override
    protected void fillProperties(FillTool fillTool) {
        // setLoginType must be called before any send, because a null mLoginType throws
        // NullPointerException here.
        fillTool.fillProperty("loginType", mLoginType.getType());
    }

    public EventLoginClick setLoginType(LoginType loginType) {
        mLoginType = loginType;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.LOGIN_CLICK;
    }
}
