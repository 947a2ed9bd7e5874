/*
 * Reports a button click with no properties, under INSTEAD_RECHARGE_LOVE_HISTORY.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 情史按钮点击(轩辕弹框)
 */

public class EventInsteadRechargeLoveHistory extends AbsEvent {

    @Override
    protected void fillProperties(FillTool fillTool) {

    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.INSTEAD_RECHARGE_LOVE_HISTORY;
    }
}
