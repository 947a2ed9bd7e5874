/*
 * Passes the weekend-room notices for the bound room to registered listeners. bindRoom subscribes
 * it to the socket, and unbind unsubscribes it and drops all listeners.
 */
package com.cymevio.claw.utils;

import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.cymevio.claw.proto.gateway.Msg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the weekend-room notices of the room on screen to its listeners. The room binds it while
 * it is open; unbinding drops the listeners with it.
 */
public class WeekRoomEventBus {

    private static final WeekRoomEventBus INSTANCE = new WeekRoomEventBus();

    /**
     * Copy-on-write, so a listener may register or unregister during dispatch without disturbing
     * the loop.
     */
    private final List<WeekRoomListener<Msg.WeekRoomNotify>> listeners = new CopyOnWriteArrayList<>();
    private int roomId;

    public static WeekRoomEventBus getInstance() {
        return INSTANCE;
    }

    public void register(WeekRoomListener<Msg.WeekRoomNotify> listener) {
        // A listener that is already registered is not added again, so it gets each notice only
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(WeekRoomListener<Msg.WeekRoomNotify> listener) {
        listeners.remove(listener);
    }

    public void bindRoom(int roomId) {
        this.roomId = roomId;
        SocketCenter.register(this, roomId);
    }

    public void unbind() {
        SocketCenter.unregister(this);
        // Resetting the room to 0 and clearing the listeners means the next room's screen must
        // register its own listeners again.
        roomId = 0;
        listeners.clear();
    }

    @Subscribe
    public void onWeekRoomNotify(Msg.WeekRoomNotify notify) {
        // Notices for any other room than the bound one are dropped.
        if (notify.getRoomId() != roomId) {
            return;
        }
        for (WeekRoomListener<Msg.WeekRoomNotify> listener : listeners) {
            listener.onNotify(notify);
        }
    }

    public interface WeekRoomListener<T> {
        void onNotify(T msg);
    }
}
