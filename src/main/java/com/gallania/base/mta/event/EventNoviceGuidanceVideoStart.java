/*
 * Reports the NOVICE_GUIDANCE_VIDEO_START event by name alone. fillProperties adds nothing, so no
 * properties are sent.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventNoviceGuidanceVideoStart extends AbsEvent {


    @Override
    protected String getEventName() {
        return MtaConstants.Event.NOVICE_GUIDANCE_VIDEO_START;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {

    }
}
