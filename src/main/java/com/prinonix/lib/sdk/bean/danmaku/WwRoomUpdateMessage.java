/*
 * Turns a RoomUpdateNotify gateway message into a bean with the room id and a WwLiveDataMessage
 * built from the notify's live data.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.proto.gateway.RoomUpdateNotify;
import com.squareup.wire.Message;

public class WwRoomUpdateMessage extends BaseMessage<WwRoomUpdateMessage> {
    private int roomId;

    private WwLiveDataMessage liveData;

    @Override
    public void convert(Message msg) {
        if (msg instanceof RoomUpdateNotify) {
            RoomUpdateNotify roomUpdateNotify = (RoomUpdateNotify) msg;

            roomId = roomUpdateNotify.roomId;

            // The live-data bean is always created for a RoomUpdateNotify; when the notify has no
            // live data, its online count stays 0.
            liveData = new WwLiveDataMessage();
            liveData.convert(roomUpdateNotify.liveData);
        }
    }

    public WwLiveDataMessage getLiveData() {
        return liveData;
    }

    @Override
    public WwRoomUpdateMessage getMessage() {
        return this;
    }
}
