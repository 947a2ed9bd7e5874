/*
 * Wraps the extension decoded from a room-join response and exposes its live data as a
 * WwLiveDataMessage.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.proto.gateway.RoomJoinRespExt;
import com.squareup.wire.Message;

public class WwRoomJoinRespExtMessage extends BaseMessage<WwRoomJoinRespExtMessage> {
    private WwLiveDataMessage liveData;

    /**
     * The ext's live data is handed to WwLiveDataMessage. Without live data, online stays 0.
     */
    @Override
    public void convert(Message msg) {
        if (msg instanceof RoomJoinRespExt) {
            RoomJoinRespExt roomJoinRespExt = (RoomJoinRespExt) msg;

            // A new live-data bean is created whenever the message is a RoomJoinRespExt, so
            // getLiveData is non-null after such a call even if the ext had no live data.
            this.liveData = new WwLiveDataMessage();
            liveData.convert(roomJoinRespExt.liveData);
        }
    }

    public WwLiveDataMessage getLiveData() {
        return liveData;
    }

    @Override
    public WwRoomJoinRespExtMessage getMessage() {
        return this;
    }
}
