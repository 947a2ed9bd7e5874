/*
 * Tracks the claw-machine game for the current room and sends the player's moves. The game phase
 * follows the local player through startGame, waitResult, confirmGame and endGame, while the claw
 * state comes from updateRoom and from socket room pushes in onRoomData. While isPlayer is true,
 * room pushes are ignored, and isPlaying, isGameActive and getCurrentUser read the phase instead
 * of the claw state. Move, catch and over commands go as socket packets or, when startGame picked
 * offline mode, as HTTP calls, all numbered by one sequence counter. Changes are reported at once,
 * on the calling thread, to a static listener list that is shared across resets.
 */
package com.cymevio.claw.ui.live;

import com.braberex.socket.event.Subscribe;
import com.braberex.socket.core.SocketCenter;
import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.util.AppContext;
import com.quararen.util.Logger;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GamePhase;
import com.cymevio.claw.state.ReadyState;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.GameStartBean;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.GameClass;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.proto.gateway.PacketClass;
import com.cymevio.claw.utils.GameSessionTracker;
import com.cymevio.claw.utils.UserConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 游戏状态管理类
 *      status： 游戏状态，游戏阶段，用于界面展示和游戏业务用
 *               游戏阶段可与抓取状态重合
 *      type：   抓取状态，系统推送状态，用作状态变更通知
 */

public class GameStateManager{

    /**
     * Created lazily by getInstance on first use.
     */
    private static GameStateManager instance;
    /**
     * Static, so listeners outlive reset. The copy-on-write list lets a listener add or remove
     * listeners while a notify loop is running without a ConcurrentModificationException.
     */
    private static List<GameStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Phase of the local player's own game. reset sets it to null, which is why readers check for
     * null.
     */
    private GamePhase gameStatus = GamePhase.Idle; //游戏状态
    /**
     * Claw state as reported for the room; reset also sets it to null.
     */
    private ClawState clawState = ClawState.Idle; //游戏抓取状态
    /**
     * True from startGame, waitResult or confirmGame until endGame or reset. It chooses which
     * state the queries read, and it blocks onRoomData.
     */
    private boolean isPlayer = false;
    private GameStartBean gameStart;
    private Room room;
    /**
     * Fallback id used by getRoomId only while room is null.
     */
    private int roomId = 0;
    private ReadyState readyState = ReadyState.Unready;
    private Msg.ClawResult clawResult;

    private boolean offlineMode = false;
    /**
     * Reset to 0 by startGame, so the first press or click of a game carries seq 1.
     */
    private AtomicInteger seqCounter = new AtomicInteger(0);

    private GameStateManager() {
    }

    public static GameStateManager getInstance() {
        if (instance == null)
            instance = new GameStateManager();
        return instance;
    }


    /**
     * Sets clawState from room.state. gameStatus is synced only when the room's user is the
     * logged-in user. A null room clears room but leaves roomId and clawState as they were, and
     * notifies no one.
     */
    public void updateRoom(Room room) {
        this.room = room;
        if (room != null) {
            roomId = room.id;
            this.clawState = ClawState.fromValue(room.state);
            if (room.user != null && room.user.uid == UserSession.getUid()) {
                this.gameStatus = clawState.isPlaying() ? GamePhase.Playing : GamePhase.Idle;
            }

            for (GameStateListener l : listeners) {
                l.onRoomUpdated(room);
            }
        }
    }

    /**
     * 获取订单Id
     *
     * @return
     */
    public String getOrderId() {
        // Returns an empty string before any game starts, so packets then carry an empty game id.
        return gameStart != null ? gameStart.orderId : "";
    }

    /**
     * 获取房间信息
     *
     * @return
     */
    public Room getRoom() {
        return this.room;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        // A loaded room's id takes priority over a value given to setRoomId.
        return room != null ? room.id : roomId;
    }

    /**
     * 获取当前游戏者
     *
     * @return
     */
    public User getCurrentUser() {
        // For the local player it returns the session user. Otherwise it returns the room's user,
        // but only while the claw state is playing. It returns null when no room is set.
        User user = null;
        if (getRoom() != null) {
            if (isPlayer) {
                user = UserSession.getUser();
            } else if (clawState.isPlaying()) {
                user = getRoom().user;
            }
        }
        return user;
    }


    public boolean isWaiting() {
        return gameStatus != null && gameStatus == GamePhase.Waiting;
    }

    public ClawState getClawState() {
        return clawState;
    }

    public ReadyState getReadyState() {
        return readyState;
    }

    public void setReadyState(ReadyState readyState) {
        this.readyState = readyState;
    }

    /**
     * 获取直播地址
     *
     * @return
     */
    public String getStreamPlayer() {
        return room != null ? room.streamPlayer : "";
    }

    /**
     * 获取推流地址
     *
     * @return
     */
    public String getPushUrl() {
        return gameStart != null ? gameStart.pushUrl : "";
    }

    /**
     * 是否正在游戏
     *
     * @return
     */
    public boolean isPlaying() {
        // For the player, only the Playing phase counts, so Waiting and Confirm return false. For
        // an observer, a numeric comparison is used, so any claw state whose value is at or above
        // Playing's counts.
        boolean playing;
        if (isPlayer)
            playing = gameStatus == GamePhase.Playing;
        else
            playing = clawState != null && clawState.getValue() >= ClawState.Playing.getValue();
        return playing;
    }

    public boolean isGameActive() {
        boolean active = false;
        // Unlike isPlaying, this uses the states' own isPlaying().
        if (isPlayer)
            active = gameStatus != null && gameStatus.isPlaying();
        else
            active = clawState != null && clawState.isPlaying();

        return active;
    }

    /**
     * 是否补货
     *
     * @return
     */
    public boolean isReplenishment() {
        return clawState == ClawState.Replenishment;
    }


    /**
     * 是否用户操作
     *
     * @return
     */
    public boolean isPlayerMode() {
        return isPlayer;
    }

    /**
     * Increments before returning. currentSeq reads the value without changing it.
     */
    private int nextSeq() {
        return seqCounter.incrementAndGet();
    }

    private int currentSeq() {
        return seqCounter.get();
    }

    public void sendMoveStart(GameClass.DirectionType dir) {
        if (offlineMode) {
            // In offline mode the direction's proto number minus 1 is sent as the HTTP direction
            // argument. Each start takes a new sequence number.
            GameApi.rockerStart(getRoomId(), getOrderId(), nextSeq(), dir.getNumber() - 1, new HttpCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                }
            });
            // Tracks which transport each move start used.
            GameSessionTracker.getInstance().onHttpOp();
        } else {
            SocketManager.sendOperate(buildPressPacket(dir, getOrderId()));
            GameSessionTracker.getInstance().onSocketOp();
        }
    }

    public void sendMoveStop(GameClass.DirectionType dir) {
        if (offlineMode) {
            // Reuses the current number, so a stop carries the same seq as the start before it,
            // provided nothing else was sent in between.
            GameApi.rockerStop(getRoomId(), getOrderId(), currentSeq(), dir.getNumber() - 1, new HttpCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                }
            });
        } else {
            SocketManager.sendOperate(buildReleasePacket(dir, getOrderId()));
        }
    }

    public void sendCatch() {
        if (offlineMode) {
            // A catch takes a new sequence number, like a move start.
            GameApi.rockerClick(getRoomId(), getOrderId(), nextSeq(), 4, 0, new HttpCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                }
            });
        } else {
            SocketManager.sendOperate(buildClickPacket(GameClass.DirectionType.CATCH, getOrderId()));
        }
    }

    /**
     * Sends the OVER click over the socket whatever the offline mode is, then releases the room's
     * game over HTTP.
     */
    public void sendOver() {
        SocketManager.sendOperate(buildClickPacket(GameClass.DirectionType.OVER, getOrderId()));
        GameApi.releaseGame(getRoomId(), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }
        });
    }


    /**
     * The three packet builders differ only in the action and in where the seq comes from. The Op
     * message is serialized into the packet's data bytes, and the order id goes in as the game id.
     */
    private com.google.protobuf.MessageLite buildClickPacket(GameClass.DirectionType direction, String orderId) {
        int seq = nextSeq();
        return PacketClass.Packet.newBuilder().setType(4001).setTs(System.currentTimeMillis()).setOp(0).setSeq(seq).setGameId(orderId)
                .setData(GameClass.Op.newBuilder().setAction(GameClass.ActionType.CLICK).setDirection(direction).build().toByteString())
                .build();
    }

    private com.google.protobuf.MessageLite buildPressPacket(GameClass.DirectionType direction, String orderId) {
        int seq = nextSeq();
        return PacketClass.Packet.newBuilder().setType(4001).setTs(System.currentTimeMillis()).setOp(0).setSeq(seq).setGameId(orderId)
                .setData(GameClass.Op.newBuilder().setAction(GameClass.ActionType.PRESS).setDirection(direction).build().toByteString())
                .build();
    }

    private com.google.protobuf.MessageLite buildReleasePacket(GameClass.DirectionType direction, String orderId) {
        int seq = currentSeq();
        return PacketClass.Packet.newBuilder().setType(4001).setTs(System.currentTimeMillis()).setOp(0).setSeq(seq).setGameId(orderId)
                .setData(GameClass.Op.newBuilder().setAction(GameClass.ActionType.RELEASE).setDirection(direction).build().toByteString())
                .build();
    }


    /**
     * 开始游戏，游戏状态更改回调
     *
     * @param gameStart
     */
    public void startGame(GameStartBean gameStart) {
        // All fields are updated before the listeners run, so their callbacks read the new state.
        gameStatus = GamePhase.Playing;
        this.gameStart = gameStart;
        isPlayer = true;
        clawResult = null;
        seqCounter.set(0);
        // The transport is chosen once per game: HTTP if the operate socket is down or the config
        // disables game sockets.
        offlineMode = !SocketManager.isOperateConnected() || AppConfigManager.getInstance().isGameSocketDisabled();
        Logger.d("startGame : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus);
        for (GameStateListener l : listeners) {
            l.onGameStatusChanged(gameStatus);
        }
        GameSessionTracker.getInstance().start(AppContext.get());

    }

    /**
     * 等待抓取结果
     */
    public void waitResult() {
        // The guard stops repeated calls from notifying listeners again.
        if (gameStatus != GamePhase.Waiting) {
            gameStatus = GamePhase.Waiting;
            isPlayer = true;
            Logger.d("waitResult : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus);
            for (GameStateListener l : listeners) {
                l.onGameStatusChanged(gameStatus);
            }
        }
    }

    public void confirmGame() {
        Logger.d("confirmGame : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus);
        if (gameStatus != GamePhase.Confirm) {
            gameStatus = GamePhase.Confirm;
            isPlayer = true;
            for (GameStateListener l : listeners)
                l.onGameStatusChanged(gameStatus);
        }
    }

    /**
     * 结束游戏
     */
    public void endGame() {
        // Offline mode is cleared even when the phase is already Over.
        Logger.d("endGame : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus);
        offlineMode = false;
        if (gameStatus != GamePhase.Over) {
            gameStatus = GamePhase.Over;
            clawState = ClawState.Idle;
            isPlayer = false;
            for (GameStateListener l : listeners) {
                l.onGameStatusChanged(gameStatus);
            }
        }
        // Runs on every call. gameStart is not cleared here, so the report still gets this game's
        // order id.
        GameSessionTracker.getInstance().stopAndReport(getOrderId(), AppContext.get());
    }

    @Subscribe
    public void onRoomData(Msg.RoomData msg) {
        Logger.d("onMessage:" + msg);
        // Only pushes for the current room are handled, and only while the local user is not
        // playing.
        if (msg.getRid() == getRoomId() && !isPlayer) {
            ClawState lastState = clawState;
            ClawState newState = ClawState.fromValue(msg.getState());
            roomId = msg.getRid();
            if (room != null)
                room.state = msg.getState();
            // For state values above 2 the push also carries a stream address and a user, which
            // are copied into the cached room.
            if (msg.getState() > 2 && room != null) {
                room.streamPlayer = msg.getStreamPlayer();
                room.user = UserConverter.fromProto(msg.getUser());
            }
            clawState = newState;
            if (!(msg.getState() > 2 && msg.getUser() != null
                    && msg.getUser().getUid() == UserSession.getUid())) {
                //对于不再游戏状态且是游戏玩家的情况下屏蔽掉该事件
                if (lastState != newState) {
                    // Room listeners are notified before claw-state listeners, and only when the
                    // state value changed.
                    for (GameStateListener l : listeners) {
                        l.onRoomUpdated(room);
                    }
                    for (GameStateListener l : listeners) {
                        l.onClawStateChanged(clawState);
                    }
                }
            }
        }
    }


    @Subscribe
    public void onClawResult(Msg.ClawResult msg) {
        Logger.d("onMessage:" + msg);
        // The result is stored in every case. Only observers get the Result notification here.
        clawResult = msg;
        if (!getInstance().isPlayerMode()) {
            for (GameStateListener l : listeners) {
                l.onClawStateChanged(ClawState.Result);
            }
        }
    }


    public Msg.ClawResult getClawResult() {
        return clawResult;
    }

    /**
     * 注册房间消息
     */
    public void register() {
        // Unregistering first prevents a double subscription when this is called again. Call it
        // after the room id is known, because that id scopes the subscription.
        SocketCenter.unregister(this);
        SocketCenter.register(this, getRoomId());
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Sets gameStatus and clawState to null rather than Idle. offlineMode and the sequence
        // counter are left as they are.
        isPlayer = false;
        room = null;
        roomId = 0;
        gameStatus = null;
        clawState = null;
        gameStart = null;
        clawResult = null;
        readyState = ReadyState.Unready;
        SocketCenter.unregister(this);
    }


    public static void addListener(GameStateListener l) {
        // The list is static, so these calls work whether or not an instance exists.
        if (listeners != null)
            listeners.add(l);
    }

    public static void removeListener(GameStateListener l) {
        if (listeners != null)
            listeners.remove(l);
    }

    /**
     * Removes every registered listener.
     */
    public static void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Its callbacks are invoked synchronously from the state-changing methods above.
     */
    public interface GameStateListener {
        void onGameStatusChanged(GamePhase gameStatus);

        void onClawStateChanged(ClawState clawState);

        void onRoomUpdated(Room room);
    }
}
