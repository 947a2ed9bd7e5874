package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.proto.gateway.RoomJoinRespExt;
import com.squareup.wire.Message;

public class WwRoomJoinRespExtMessage extends BaseMessage<WwRoomJoinRespExtMessage> {
    private WwLiveDataMessage liveData;

    /**
     * The ext message itself is handed to WwLiveDataMessage. online is filled only if that object
     * is a LiveData, otherwise it stays 0.
     */
    @Override
    public void convert(Message msg) {
        if (msg instanceof RoomJoinRespExt) {
            RoomJoinRespExt roomJoinRespExt = (RoomJoinRespExt) msg;

            this.liveData = new WwLiveDataMessage();
            liveData.convert(roomJoinRespExt);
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
