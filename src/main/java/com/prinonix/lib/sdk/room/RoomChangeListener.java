/*
 * Single-method callback that is handed a list of WwRoom objects.
 */
package com.prinonix.lib.sdk.room;

import com.prinonix.lib.sdk.bean.WwRoom;

import java.util.List;

public interface RoomChangeListener {
    void onRoomChange(List<WwRoom> rooms);
}
