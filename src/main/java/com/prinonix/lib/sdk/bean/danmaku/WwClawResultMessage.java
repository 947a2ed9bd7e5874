/*
 * Turns a ClawResult gateway message into a bean holding the room id, grab outcome and the player,
 * whose user is converted through BeanConverter. Fields the message lacks keep their defaults, so
 * status 0 matches neither result constant.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.util.converter.BeanConverter;
import com.prinonix.lib.proto.gateway.ClawResult;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.squareup.wire.Message;

public class WwClawResultMessage extends BaseMessage<WwClawResultMessage> {

    public static final int RESULT_NOT_CAUGHT = 1; // 没抓中
    public static final int RESULT_CAUGHT_IN = 2; // 抓中

    private int roomId;

    private int status;

    private WwUser userInfo;

    /**
     * Only ClawResult is read; each boxed field is copied when non-null, so a missing user leaves
     * userInfo null.
     */
    @Override
    public void convert(Message msg) {
        if (msg instanceof ClawResult) {
            ClawResult clawResult = (ClawResult) msg;
            if (clawResult != null) {
                if (clawResult.rid != null) {
                    roomId = clawResult.rid;
                }

                if (clawResult.status != null) {
                    status = clawResult.status;
                }

                if (clawResult.user != null) {
                    userInfo = BeanConverter.convert(clawResult.user);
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
     * The WwUser is handed out through the UserInfoProvider.UserInfo type.
     */
    public UserInfoProvider.UserInfo getUserInfo() {
        return userInfo;
    }
}
