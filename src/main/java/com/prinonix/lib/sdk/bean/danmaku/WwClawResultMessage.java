package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.util.converter.BeanConverter;
import com.prinonix.lib.proto.gateway.ClawResult;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.squareup.wire.Message;

public class WwClawResultMessage extends BaseMessage<WwClawResultMessage> {

    /**
     * Compared against getStatus(), which is 0 when the result carried no status.
     */
    public static final int RESULT_NOT_CAUGHT = 1; // 没抓中
    public static final int RESULT_CAUGHT_IN = 2; // 抓中

    private int roomId;

    private int status;

    private WwUser userInfo;

    /**
     * Input of any other type is ignored. Fields whose value is null keep their previous values.
     */
    @Override
    public void convert(Message msg) {
        if (msg instanceof ClawResult) {
            ClawResult userOnlineStateBroadcast = (ClawResult) msg;
            if (userOnlineStateBroadcast != null) {
                if (userOnlineStateBroadcast.rid != null) {
                    roomId = userOnlineStateBroadcast.rid;
                }

                if (userOnlineStateBroadcast.status != null) {
                    status = userOnlineStateBroadcast.status;
                }

                if (userOnlineStateBroadcast.user != null) {
                    userInfo = BeanConverter.convert(userOnlineStateBroadcast.user);
                }
            }
        }
    }

    @Override
    public WwClawResultMessage getMessage() {

        return this;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the converted WwUser through its UserInfoProvider.UserInfo type. It is null until a
     * result with a user arrives.
     */
    public UserInfoProvider.UserInfo getUserInfo() {
        return userInfo;
    }
}
