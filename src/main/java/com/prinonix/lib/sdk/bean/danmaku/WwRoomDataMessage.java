/*
 * Turns a RoomData gateway message into a bean with room id, state, the room's user and a
 * stream-player string. Each field is copied only when the message supplies it, and the user is
 * converted through BeanConverter. Missing fields keep their defaults: 0 for numbers and null for
 * the user and stream player.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.util.converter.BeanConverter;
import com.prinonix.lib.proto.gateway.RoomData;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.squareup.wire.Message;

public class WwRoomDataMessage extends BaseMessage<WwRoomDataMessage> {

    private int roomId;

    private int state;

    private WwUser user;

    private String streamPlayer;

    @Override
    public void convert(Message msg) {
        if (msg instanceof RoomData) {
            RoomData roomData = (RoomData) msg;
            if (roomData != null) {
                if (roomData.rid != null) {
                    roomId = roomData.rid;
                }

                if (roomData.state != null) {
                    state = roomData.state;
                }

                if (roomData.user != null) {
                    user = BeanConverter.convert(roomData.user);
                }

                if (roomData.streamPlayer != null) {
                    streamPlayer = roomData.streamPlayer;
                }
            }
        }
    }

    @Override
    public WwRoomDataMessage getMessage() {
        return this;
    }

    public int getState() {
        return state;
    }

    public String getStreamPlayer() {
        return streamPlayer;
    }

    /**
     * The stored WwUser is handed out through the UserInfoProvider.UserInfo type; it is null if
     * the RoomData had no user.
     */
    public UserInfoProvider.UserInfo getUserInfo() {
        return user;
    }
}
