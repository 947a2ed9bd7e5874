/*
 * Presenter for a room screen that stores the room from the launching intent in the shared
 * GameStateManager and subscribes to SocketCenter under that room's id. It passes the view-change,
 * timeout, result and game-start gateway messages on to the attached view, and drops them while no
 * view is attached. It joins, re-joins and leaves the room by sending messages through
 * SocketManager keyed by the stored room id. attachView reads the room id at the moment it
 * registers, so initData must have stored the room first. release undoes the shared state: it
 * cancels the pending rejoin, unregisters and resets GameStateManager.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.Intent;

import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.quararen.http.HttpCallback;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.player.CameraPosition;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.AsyncUtils;

public class GiftRainPresenter extends BaseMvpPresenter<GiftRainContract.View2> implements GiftRainContract.Presenter {
    /**
     * Held in a field so the same Runnable instance that scheduleRejoin posts can be cancelled in
     * release; it sends the RoomJoinUp variant, not RoomJoinReq.
     */
    private Runnable rejoinTask = () -> enterRoom(false);

    @Override
    public void attach(GiftRainContract.View2 view) {
        // Goes through attachView so that every attach also refreshes the socket subscription.
        attachView(view);
    }

    @Override
    public boolean initData(Intent intent) {
        // Returns false when the "room_info" extra is missing or does not parse into a Room; in
        // both cases GameStateManager is left untouched.
        boolean correct = false;

        if (intent.hasExtra("room_info")) {
            Room room = JsonUtil.fromJson(intent.getStringExtra("room_info"), Room.class);
            if (room != null) {
                GameStateManager.getInstance().updateRoom(room);
                GameStateManager.getInstance().register();
            }
            correct = room != null;
        }
        return correct;
    }


    public Room getRoom() {
        return GameStateManager.getInstance().getRoom();
    }

    public int getWawaId() {
        // A room whose wawa is null yields 0 instead of an id.
        return getRoom().wawa == null ? 0 : getRoom().wawa.id;
    }


    void reportForeground(CameraPosition cameraPosition) {
        // Front is sent as "1" and any other position, including null, as "2"; the response is
        // ignored.
        GameApi.changeView((cameraPosition == CameraPosition.Front) ? "1" : "2", GameStateManager.getInstance().getRoomId(), new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {

            }
        });
    }


    @Subscribe
    public void onViewChange(Msg.ViewChange viewChange) {
        Logger.info("onMessage gatewaypb.ViewChange:" + viewChange);
        // Socket events can arrive while no view is attached; they are dropped rather than queued.
        if (view != null) {
            view.onRoomCount(viewChange.getType());
        }
    }

    /**
     * 游戏超时
     *
     */
    @Subscribe
    public void onHideRoomTimeOut(Msg.HideRoomTimeOut timeOut) {
        if (view != null && timeOut != null) {
            view.onGameTimeout(timeOut);
        }
    }

    /**
     * 游戏结果详情
     *
     */
    @Subscribe
    public void onHideRoomResult(Msg.HideRoomResult result) {
        if (view != null && result != null) {
            view.onGameResult(result);
        }
    }

    /**
     * 游戏开始
     *
     */
    @Subscribe
    public void onHideRoomGame(Msg.HideRoomGame game) {
        if (view != null && game != null) {
            view.onGameStart(game);
        }
    }

    void enterRoom(boolean join) {
        int roomId = GameStateManager.getInstance().getRoomId();
        // A room id of 0 or less means no room is stored, so nothing is sent.
        if (roomId > 0) {
            Logger.debug("enterRoom: " + roomId);

            // join true sends RoomJoinReq and false sends RoomJoinUp; rejoinTask uses false.
            SocketManager.sendDanmu(join ?
                    Msg.RoomJoinReq.newBuilder().setRoomId(roomId).build() :
                    Msg.RoomJoinUp.newBuilder().setRoomId(roomId).build());
        }
    }

    void scheduleRejoin() {
        // Runs rejoinTask after 2000 ms on AsyncUtils; release cancels it if it has not run yet.
        AsyncUtils.postDelayed(rejoinTask, 2000L);
    }

    void exitRoom() {
        int roomId = GameStateManager.getInstance().getRoomId();
        Logger.debug("exitRoom: " + roomId);
        // The exit is logged even for a non-positive id, but the leave message goes out only for a
        // positive one.
        if (roomId > 0) {
            SocketManager.sendDanmu(Msg.RoomLeaveReq.newBuilder().setRoomId(roomId).build());
        }
    }

    public void attachView(GiftRainContract.View2 view) {
        super.attach(view);
        // Unregisters before registering, so each attach subscribes under the room id held at that
        // moment.
        SocketCenter.unregister(this);
        SocketCenter.register(this, GameStateManager.getInstance().getRoomId());
    }

    void release() {
        if(rejoinTask != null){
            AsyncUtils.cancel(rejoinTask);
        }
        SocketCenter.unregister(this);
        // Resets the shared game state after unregistering, so no subscribed handler runs against
        // a cleared room.
        GameStateManager.getInstance().reset();
    }

    @Override
    public void detach() {
        // Only drops the view; the socket subscription and any pending rejoin stay until release
        // is called.
        super.detach();
    }


}
