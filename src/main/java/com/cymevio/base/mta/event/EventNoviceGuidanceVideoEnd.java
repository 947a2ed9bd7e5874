/*
 * Reports the end of the video guide, with no properties.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 引导结束
 */

public class EventNoviceGuidanceVideoEnd extends AbsEvent {
    @Override
    protected void fillProperties(FillTool fillTool) {

    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.NOVICE_GUIDANCE_VIDEO_END;
    }
}
