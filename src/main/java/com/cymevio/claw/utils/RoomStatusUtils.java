/*
 * Maps room status codes to string and color resources, and builds a coin-per-time label.
 */
package com.cymevio.claw.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.quararen.util.AppContext;
import com.cymevio.claw.R;

/**
 * 房间状态工具类
 */
public final class RoomStatusUtils {

    private RoomStatusUtils() {
    }

    @StringRes
    public static int getIdleStatusRes(boolean idleStatus) {
        return idleStatus ? R.string.room_status_idle :
                R.string.room_status_busy;
    }

    @StringRes
    public static int getStatusRes(int status) {
        // 1 is replenishment, 2 is idle, anything above 2 is busy, and 0 or negatives are fault;
        // status 5 gives busy.
        return status == 1 ? R.string.room_status_replenishment :
                status == 2 ? R.string.room_status_idle :
                        status > 2 ? R.string.room_status_busy :
                                R.string.room_status_fault;
    }

    @ColorRes
    public static int getStatusColor(int status) {
        // Uses the same branches as getStatusRes, so a status's text and color always match.
        return status == 1 ? R.color.color_ffae00 :
                status == 2 ? R.color.color_1dd8e4 :
                        status > 2 ? R.color.color_ff688f :
                                R.color.color_444444;
    }

    public static String formatCoinPerTime(int coinPerTime) {
        // For example, 20 gives 20 followed by the coin_per_time string.
        return String.valueOf(coinPerTime) +
                AppContext.get().getString(R.string.coin_per_time);
    }
}
