/*
 * Read-only catch record: dateline, orderId, user, replay video and wawaId.
 */
package com.prinonix.lib.sdk.bean;

import com.prinonix.lib.sdk.user.UserInfoProvider;

public class WwRoomCatchRecordItem {

    private String dateline;
    private String orderId;
    private WwUser user;
    private WwReplayVideo video;
    private int wawaId;

    public String getDateline() {
        return dateline;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored WwUser typed as the UserInfoProvider.UserInfo interface it implements, so
     * callers see only that interface's methods.
     */
    public UserInfoProvider.UserInfo getUser() {
        return user;
    }

    public WwReplayVideo getVideo() {
        return video;
    }

    public int getWawaId() {
        return wawaId;
    }

}
