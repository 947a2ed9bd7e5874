/*
 * Drives the live room screen: it loads the room from the launching Intent or by id, keeps it in
 * the shared GameStateManager singleton, and fetches fresh room info over HTTP. Socket messages
 * reach the @Subscribe handlers once attachView registers the presenter with SocketCenter for the
 * current room id, and each handler forwards only while a view is attached. enterRoom,
 * scheduleEnter and exitRoom send join and leave messages through SocketManager. cleanup cancels
 * the pending join, unsubscribes and resets the shared game state.
 */
package com.cymevio.claw.ui.live.base;

import android.content.Intent;

import com.braberex.socket.event.Subscribe;
import com.braberex.socket.core.SocketCenter;
import com.quararen.frame.mvp.MvpView;
import com.quararen.http.HttpCallback;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.player.CameraPosition;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.api.BoxApi;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.active.BoxProgressBean;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.gradient.LevelChangeQueue;

public class LiveRoomPresenter extends BaseMvpPresenter<LiveContract.LiveView> implements LiveContract.LivePresenterContract {
    /**
     * Held as a field so the instance posted by scheduleEnter can be removed in cleanup; it joins
     * with the non-automatic RoomJoinUp message.
     */
    private Runnable joinRoomTask = () -> enterRoom(false);

    /**
     * Goes through attachView so every attach also resubscribes to socket events.
     */
    @Override
    public void attach(LiveContract.LiveView mvpView) {
        attachView(mvpView);
    }

    /**
     * A room_info extra wins over room_id. The result is false when neither extra is present, the
     * JSON parses to null, or the id is not positive: room_id 0 returns false and fetches nothing.
     * The room or id is stored before fetchRoomInfo runs, so the request uses it.
     */
    @Override
    public boolean initData(Intent intent) {
        boolean hasValidRoomInfo = false;
        if (intent.hasExtra("room_info")) {
            Room room = JsonUtil.fromJson(intent.getStringExtra("room_info"), Room.class);
            if (room != null) {
                GameStateManager.getInstance().updateRoom(room);
                GameStateManager.getInstance().register();
                fetchRoomInfo();
            }
            hasValidRoomInfo = room != null;
        } else if (intent.hasExtra("room_id")) {
            int roomId = intent.getIntExtra("room_id", 0);
            if (roomId > 0) {
                GameStateManager.getInstance().setRoomId(roomId);
                GameStateManager.getInstance().register();
                fetchRoomInfo();
            }
            hasValidRoomInfo = roomId > 0;
        }
        return hasValidRoomInfo;
    }

    public Room getRoom() {
        return GameStateManager.getInstance().getRoom();
    }

    /**
     * Returns 0 when no room or no wawa is loaded.
     */
    public int getRoomWawaId() {
        return getRoom() != null && getRoom().wawa != null ? getRoom().wawa.id : 0;
    }

    /**
     * Only success is handled: the shared room is replaced first, then the view is refreshed if
     * still attached.
     */
    public void fetchRoomInfo() {
        RoomApi.getRoomInfo(GameStateManager.getInstance().getRoomId(), new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                GameStateManager.getInstance().updateRoom(room);
                if (view != null) {
                    view.refreshRoomInfo(room);
                }
            }
        });
    }

    /**
     * Front maps to "1" and any other position to "2"; the empty callback ignores the reply.
     */
    void sendHeartbeat(CameraPosition position) {
        GameApi.changeView(position == CameraPosition.Front ? "1" : "2", GameStateManager.getInstance().getRoomId(), new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {

            }
        });
    }

    @Subscribe
    public void onChatNotify(Msg.ChatNotify chatNotify) {
        Logger.debug("onMessage Gateway.Room.ChatNotify:" + chatNotify);
        // Messages from users that AppConfigManager reports as banned are dropped.
        if (view != null && !AppConfigManager.getInstance().isBanned(chatNotify.getUser().getUid())) {
            view.sendChatNotify(chatNotify);
        }
    }

    @Subscribe
    public void onViewChange(Msg.ViewChange viewChange) {
        Logger.debug("onMessage gatewaypb.ViewChange:" + viewChange);
        if (view != null) {
            view.switchCamera(viewChange.getType());
        }
    }

    @Subscribe
    public void onGrantNotify(Msg.GrantNotify notify) {
        // Only grant notifications of type 2 become danmu notices.
        if (view != null && notify != null && notify.getType() == 2) {
            view.showDanmuNotice(notify);
        }
    }

    boolean isChristmasOpen() {
        return getRoom() != null && getRoom().wawa != null && getRoom().isChristmasOpen();
    }

    @Subscribe
    public void onOpenBoxNotify(Msg.OpenBoxNotify openBoxNotify) {
        if (view != null && openBoxNotify != null) {
            view.openBox(openBoxNotify);
        }
    }

    @Subscribe
    public void onHideRoomStart(Msg.HideRoomStart hideRoomStart) {
        if (view != null && hideRoomStart != null) {
            view.hideRoomStart(hideRoomStart);
        }
    }

    @Subscribe
    public void onOpenBoxInfo(Msg.OpenBoxInfo openBoxNotify) {
        // Status 3 updates are skipped. Progress is the score as a truncated percentage of the
        // total: score 30 of 120 gives 25.
        if (view != null && openBoxNotify != null && openBoxNotify.getStatus() != 3) {
            view.updateBoxProgress((int) (100f * openBoxNotify.getScore() / (float) openBoxNotify.getTotalScore()));
        }
    }

    @Subscribe
    public void onHideRoomTimeOut(Msg.HideRoomTimeOut hideRoomTimeOut) {
        if (view != null && hideRoomTimeOut != null) {
            view.onHideRoomTimeOut(hideRoomTimeOut);
        }
    }

    @Subscribe
    public void onHideRoomResult(Msg.HideRoomResult result) {
        if (view != null && result != null) {
            view.onHideRoomResult(result);
        }
    }

    @Subscribe
    public void onHideRoomGame(Msg.HideRoomGame game) {
        if (view != null && game != null) {
            view.onHideRoomGame(game);
        }
    }

    @Subscribe
    public void onHideRoomJoin(Msg.HideRoomJoin join) {
        if (view != null && join != null) {
            view.onHideRoomJoin(join);
        }
    }

    @Subscribe
    public void onLevelChange(Msg.LevelChange levelChange) {
        Logger.debug("Msg.LevelChange levelChange-->" + levelChange);
        // Level and experience are stored only for the logged-in user. The change is queued in
        // both branches, but the upgrade is shown at once only when no game is active in player
        // mode.
        if (view != null && levelChange != null && levelChange.hasUser()) {
            if (levelChange.getUser().getUid() == UserSession.getUid()) {
                UserSession.setLevel(levelChange.getLevel());
                UserSession.setExp(levelChange.getUser().getExp());
                if (GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()) {
                    //游戏进行中，不直接提示等级升级
                    LevelChangeQueue.getInstance().enqueue(levelChange);
                } else {
                    //无游戏操作时，则直接提示
                    LevelChangeQueue.getInstance().enqueue(levelChange);
                    view.showUpgrade(levelChange);
                }
            }
        }
    }


    /**
     * Repackages the HTTP progress as an OpenBoxInfo so it passes the same status filter and
     * percentage as socket updates; getRoom() must be non-null here.
     */
    public void fetchBoxProgress() {
        BoxApi.getBoxProgress(getRoom().id, new HttpCallback<BoxProgressBean>() {
            @Override
            public void onSuccess(BoxProgressBean boxProgressBean) {
                Msg.OpenBoxInfo boxInfo = Msg.OpenBoxInfo.newBuilder().setScore(boxProgressBean.score).setTotalScore(boxProgressBean.totalScore).setStatus(boxProgressBean.status).build();
                onOpenBoxInfo(boxInfo);
            }
        });
    }

    /**
     * autoEnter picks RoomJoinReq, otherwise RoomJoinUp; nothing is sent while the room id is not
     * positive.
     */
    void enterRoom(boolean autoEnter) {
        int roomId = GameStateManager.getInstance().getRoomId();
        if (roomId > 0) {
            Logger.info("enterRoom: " + roomId);
            SocketManager.sendDanmu(autoEnter ?
                    Msg.RoomJoinReq.newBuilder()
                            .setRoomId(roomId).build()
                    : Msg.RoomJoinUp.newBuilder().setRoomId(roomId).build());
        }
    }

    /**
     * Joins two seconds later through joinRoomTask, as a non-automatic join.
     */
    void scheduleEnter() {
        AsyncUtils.postDelayed(joinRoomTask, 2000L);
    }

    /**
     * The id is logged either way, but leave is sent only for a positive id.
     */
    void exitRoom() {
        int roomId = GameStateManager.getInstance().getRoomId();
        Logger.info("exitRoom: " + roomId);
        if (roomId > 0) {
            SocketManager.sendDanmu(Msg.RoomLeaveReq.newBuilder()
                    .setRoomId(roomId).build());
        }
    }

    /**
     * Unregistering first keeps a repeated attach from subscribing twice. The subscription uses
     * the room id held now, so a later id change needs another attach.
     */
    public void attachView(LiveContract.LiveView mvpView) {
        super.attach(mvpView);
        SocketCenter.unregister(this);
        SocketCenter.register(this, GameStateManager.getInstance().getRoomId());
    }

    /**
     * Undoes scheduleEnter and attachView and resets the shared GameStateManager.
     */
    void cleanup() {
        if (joinRoomTask != null) {
            AsyncUtils.removeCallbacks(joinRoomTask);
        }
        SocketCenter.unregister(this);
        GameStateManager.getInstance().reset();
    }

    /**
     * Only detaches the view; socket unsubscription and state reset are left to cleanup.
     */
    @Override
    public void detach() {
        super.detach();
    }
}
