/*
 * Turns a RoomJoinResp gateway message into a bean with result code, room id and a decoded
 * extension. The raw ext payload is decoded by ExtDecoder into a RoomJoinRespExt, then wrapped in
 * a WwRoomJoinRespExtMessage, which in turn builds the live-data bean.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.util.ExtDecoder;
import com.prinonix.lib.proto.gateway.RoomJoinResp;
import com.prinonix.lib.proto.gateway.RoomJoinRespExt;
import com.squareup.wire.Message;

import java.io.IOException;

public class WwRoomJoinMessage extends BaseMessage<WwRoomJoinMessage> {
    private int code;

    private int roomId;

    private WwRoomJoinRespExtMessage roomJoinRespExtMessage;

    @Override
    public void convert(Message msg) {
        if (msg instanceof RoomJoinResp) {
            RoomJoinResp roomJoinResp = (RoomJoinResp) msg;
            if (roomJoinResp.code != null) {
                code = roomJoinResp.code;
            }

            if (roomJoinResp.roomId != null) {
                roomId = roomJoinResp.roomId;
            }

            // The ext bean is created only after decoding succeeds. If decode throws IOException,
            // the stack trace is printed and getRoomJoinRespExtMessage returns null, while code
            // and roomId stay set.
            if (roomJoinResp.ext != null) {
                try {
                    RoomJoinRespExt roomJoinRespExt = ExtDecoder.decode(roomJoinResp.ext);
                    roomJoinRespExtMessage = new WwRoomJoinRespExtMessage();
                    roomJoinRespExtMessage.convert(roomJoinRespExt);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public WwRoomJoinMessage getMessage() {
        return this;
    }

    public int getRoomId() {
        return roomId;
    }

    public WwRoomJoinRespExtMessage getRoomJoinRespExtMessage() {
        return roomJoinRespExtMessage;
    }
}
