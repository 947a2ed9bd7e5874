/*
 * Reports whether a player reached a hidden room, as a success flag plus an optional failure
 * reason. Chained setters fill both fields, and fillProperties turns them into strings.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventPlayerToHideRoom extends AbsEvent {
    public static final String FAIL_GET_ROOM = "fail_get_room";
    public static final String FAIL_LIVE_STREAM = "fail_live_stream";
    public static final String FAIL_START_GAME = "fail_start_game";

    private boolean success = true;
    private String failReason;

    @Override
    protected String getEventName() {
        return "player_to_hide_room";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("success",success + "");
        // Concatenating with "" turns success into "true" or "false", and an unset failReason into
        // the text "null".
        tool.fillProperty("failReason",failReason + "");
    }

    public EventPlayerToHideRoom setSuccess(boolean mSuccess) {
        success = mSuccess;
        return this;
    }

    public EventPlayerToHideRoom setFailReason(String mFailReason) {
        failReason = mFailReason;
        return this;
    }
}
