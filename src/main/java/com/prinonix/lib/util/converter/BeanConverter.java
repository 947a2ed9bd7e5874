/*
 * Maps gateway User and WawaInfo messages into WwUser and WwWawa. Strings pass through unchanged,
 * and every Integer goes through orZero.
 */
package com.prinonix.lib.util.converter;

import com.prinonix.lib.proto.gateway.User;
import com.prinonix.lib.proto.gateway.WawaInfo;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.bean.WwWawa;

/**
 * Turns the gateway's socket messages into the SDK's beans. Absent numbers become 0.
 */
public final class BeanConverter {
    private BeanConverter() {
    }

    public static WwUser convert(User user) {
        return new WwUser(orZero(user.uid), user.nickname, user.portrait, orZero(user.level), orZero(user.exp));
    }

    public static WwWawa convert(WawaInfo wawa) {
        return new WwWawa(orZero(wawa.id), wawa.name, wawa.pic);
    }

    /**
     * Unboxing a null Integer directly would throw NullPointerException, so null becomes 0.
     */
    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }
}
