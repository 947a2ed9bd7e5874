/*
 * Holds a room's online count taken from a LiveData gateway message. The room-join ext and
 * room-update beans create and fill it with their own live data.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.cymevio.claw.proto.gateway.LiveData;
import com.squareup.wire.Message;

public class WwLiveDataMessage extends BaseMessage<WwLiveDataMessage> {

    private int online;

    /**
     * A null or other-typed message leaves online unchanged, which is 0 on a new instance.
     */
    @Override
    public void convert(Message msg) {
        if (msg instanceof LiveData) {
            LiveData liveData = (LiveData) msg;
            if (liveData.online != null) {
                online = liveData.online;
            }
        }
    }

    @Override
    public WwLiveDataMessage getMessage() {
        return this;
    }

    public int getOnline() {
        return online;
    }
}
