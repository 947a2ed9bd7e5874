package gameserver;

import com.braberex.socket.core.Protocol;
import com.cymevio.claw.proto.gateway.ChatNotify;
import com.cymevio.claw.proto.gateway.ChatUp;
import com.cymevio.claw.proto.gateway.ClawResult;
import com.cymevio.claw.proto.gateway.Ext;
import com.cymevio.claw.proto.gateway.GrantNotify;
import com.cymevio.claw.proto.gateway.LiveData;
import com.cymevio.claw.proto.gateway.LoginResp;
import com.cymevio.claw.proto.gateway.PushRoomSub;
import com.cymevio.claw.proto.gateway.RoomData;
import com.cymevio.claw.proto.gateway.RoomJoinUp;
import com.cymevio.claw.proto.gateway.RoomLeaveReq;
import com.cymevio.claw.proto.gateway.RoomStateNotify;
import com.cymevio.claw.proto.gateway.RoomSubInfo;
import com.cymevio.claw.proto.gateway.RoomUpdateNotify;
import com.cymevio.claw.proto.gateway.User;
import com.cymevio.claw.proto.gateway.GameClass;
import com.cymevio.claw.proto.gateway.PacketClass;
import com.prinonix.lib.proto.gateway.LoginReq;
import com.prinonix.lib.proto.gateway.RoomJoinNotify;
import com.prinonix.lib.proto.gateway.RoomJoinReq;
import com.prinonix.lib.proto.gateway.RoomJoinResp;
import com.prinonix.lib.proto.gateway.RoomJoinRespExt;
import com.prinonix.lib.proto.gateway.WawaInfo;
import com.cymevio.claw.utils.ServerConfig;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import apiserver.ApiServer;

import okio.Buffer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

/**
 * Stand-in of the game's socket servers (a game server that commands claw machines, not rebuilt):
 * a small in-process server on two local ports, started by the start command and the tests;
 * start() points the app's socket settings (ServerConfig) at it.
 * <p>
 * The gateway port speaks the DANMU framing (big-endian [len][seq][type][crc32] + message): it
 * answers the login, heartbeats, room join, leave and subscribe, echoes each chat to everyone in
 * the room, sender included, and pushes room counts, room data and room-state notices.
 * <p>
 * The iot port speaks the OPERATE framing (little-endian [len] + Packet): it answers the login
 * (2001 -> 2101) and heartbeats (1001), and runs the claw of the player's room from the 4001
 * operations: each press moves the claw one step, a catch succeeds when the claw stands over the
 * doll at (DOLL_X, DOLL_Y), and the result goes to the room as a ClawResult notice and to the API
 * stand-in as the game's result; a catch is told to everyone as a marquee notice (Grant.Notify).
 * Each game adds to the room's treasure box (OpenBox.Info, also sent on joining); the game that
 * fills it opens it (OpenBox.Notify, the gift rain) and sends its player to the hidden floor
 * (HideRoom.Start). In a weekend-priced room of the API stand-in's room list, the player hears
 * the weekend price and their weekend games on joining and after each game (Weekend.WeekRoomNotify).
 * Each game gives its player GAME_EXP experience, kept with the API stand-in's users (none for a
 * new guest); a level takes LEVEL_EXP, and the game that reaches one tells the player
 * (UserLevel.Change). Players are named as the API stand-in's users, and the dolls as its data.json
 * gives each room's; the API stand-in asks for a room's members (members).
 * <p>
 * A room's state and its player are the API stand-in's (ApiServer.roomState), which tells the
 * room's members and subscribers of its own changes (roomChanged). A machine that waits for its
 * player (state 3) is free again for them when they come back into the room. The hidden floor's
 * free game ends with its result and reward (HideRoom.Result).
 * <p>
 * In a pinball room (PinballRounds) the gateway pushes each change of the round to the members:
 * its state (betting, drawing, drawn) and, once drawn, the result the balls fell into.
 */
public class GameSocketServer {
    public static final int DOLL_X = 1;
    public static final int DOLL_Y = 1;

    private static final int STATE_IDLE = 2;
    private static final int STATE_WAITING = 3;
    private static final int STATE_PLAYING = 4;
    private static final int RESULT_MISS = 1;
    private static final int RESULT_CATCH = 2;
    /** Games played in a room that fill its treasure box. */
    public static final int BOX_GAMES = 4;
    /** Experience a game gives its player, and the experience each level takes. */
    public static final int GAME_EXP = 250;
    public static final int LEVEL_EXP = 500;

    /** The weekend-priced rooms of the room list the API stand-in serves (its data.json), by id. */
    private static final Map<Integer, JsonObject> WEEKEND_ROOMS = new HashMap<>();
    /** The doll of each room of the API stand-in's room list, by room id. */
    private static final Map<Integer, JsonObject> ROOM_DOLLS = new HashMap<>();
    /** The server last started: the API stand-in asks it for a room's members and tells it of rooms' new states. */
    private static GameSocketServer current;

    static {
        InputStream in = GameSocketServer.class.getResourceAsStream("/apiserver/data.json");
        JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().has("isWeekend") && room.getAsJsonObject().get("isWeekend").getAsInt() == 1) {
                WEEKEND_ROOMS.put(room.getAsJsonObject().get("id").getAsInt(), room.getAsJsonObject());
            }
        }
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            for (JsonElement doll : data.getAsJsonArray("dolls")) {
                if (doll.getAsJsonObject().get("id").equals(room.getAsJsonObject().get("wawa"))) {
                    ROOM_DOLLS.put(room.getAsJsonObject().get("id").getAsInt(), doll.getAsJsonObject());
                }
            }
        }
    }

    private final ServerSocket gateway;
    private final ServerSocket iot;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    private volatile boolean running = true;

    private GameSocketServer(int gatewayPort, int iotPort) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        gateway = new ServerSocket(gatewayPort, 50, local);
        iot = new ServerSocket(iotPort, 50, local);
        accept(gateway, false);
        accept(iot, true);
        Thread pinball = new Thread(() -> {
            while (running) {
                try {
                    synchronized (rooms) {
                        tickPinball();
                    }
                    Thread.sleep(250);
                } catch (IOException | InterruptedException e) {
                    return;
                }
            }
        }, "game-server-pinball");
        pinball.setDaemon(true);
        pinball.start();
    }

    /**
     * Listens on free ports of this machine and points the app's socket settings at them.
     */
    public static GameSocketServer start() throws IOException {
        GameSocketServer server = new GameSocketServer(0, 0);
        System.setProperty(ServerConfig.GATEWAY_SETTING, "127.0.0.1:" + server.getGatewayPort());
        System.setProperty(ServerConfig.IOT_SETTING, "127.0.0.1:" + server.getIotPort());
        current = server;
        return server;
    }

    /** The uids of the users in the room on the gateway, each once, in the order they came in. */
    public static List<Integer> members(int roomId) {
        Set<Integer> uids = new LinkedHashSet<>();
        Room room = current == null ? null : current.rooms.get(roomId);
        if (room != null) {
            for (Connection member : room.members) {
                uids.add(member.uid);
            }
        }
        return new ArrayList<>(uids);
    }

    /** The API stand-in changed the room's state (a game started, a result, a hold): the room's members and subscribers hear it. */
    public static void roomChanged(int rid) {
        GameSocketServer server = current;
        if (server != null) {
            synchronized (server.rooms) {
                try {
                    server.room(rid).notifyState();
                } catch (IOException ignored) {
                    // members that are gone drop out on their own
                }
            }
        }
    }

    public int getGatewayPort() {
        return gateway.getLocalPort();
    }

    public int getIotPort() {
        return iot.getLocalPort();
    }

    public void stop() {
        running = false;
        close(gateway);
        close(iot);
        for (Connection connection : connections) {
            close(connection.socket);
        }
    }

    /**
     * Drops every open connection, as a server restart would; the listeners stay up.
     */
    public void dropConnections() {
        for (Connection connection : connections) {
            close(connection.socket);
        }
    }

    private void accept(final ServerSocket server, final boolean operate) {
        Thread thread = new Thread(() -> {
            while (running) {
                try {
                    Connection connection = new Connection(server.accept(), operate);
                    connections.add(connection);
                    Thread reader = new Thread(() -> serve(connection), "game-server-connection");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, operate ? "game-server-iot" : "game-server-gateway");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(Connection connection) {
        ByteOrder order = connection.operate ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(connection.socket.getInputStream()));
            byte[] head = new byte[4];
            while (running) {
                in.readFully(head);
                byte[] body = new byte[ByteBuffer.wrap(head).order(order).getInt()];
                in.readFully(body);
                if (connection.operate) {
                    onPacket(connection, PacketClass.Packet.parseFrom(body));
                } else {
                    ByteBuffer frame = ByteBuffer.wrap(body);
                    frame.getInt();
                    int type = frame.getInt();
                    frame.getInt();
                    byte[] payload = new byte[frame.remaining()];
                    frame.get(payload);
                    onGatewayMessage(connection, type, payload);
                }
            }
        } catch (IOException e) {
            // the connection ended
        } finally {
            close(connection.socket);
            connections.remove(connection);
            synchronized (rooms) {
                leave(connection);
            }
        }
    }

    // ----------------------------------------------------------------------------- gateway

    private void onGatewayMessage(Connection connection, int type, byte[] payload) throws IOException {
        synchronized (rooms) {
            if (type == 0) {
                connection.sendFrame(0, new byte[0]);
            } else if (type == Protocol.typeId("Gateway.Login.Req")) {
                LoginReq login = LoginReq.ADAPTER.decode(payload);
                connection.uid = login.uid != null ? login.uid : 0;
                connection.send("Gateway.Login.Resp", new LoginResp.Builder().code(0).uid(connection.uid)
                        .rt(login.rt).time(System.currentTimeMillis() / 1000).build());
            } else if (type == Protocol.typeId("Gateway.RoomJoin.Req")) {
                Room room = join(connection, RoomJoinReq.ADAPTER.decode(payload).roomId);
                LiveData online = new LiveData.Builder().online(room.members.size()).build();
                connection.send("Gateway.RoomJoin.Resp", new RoomJoinResp.Builder().setCode(0).setRoomId(room.id)
                        .setExt(okio.ByteString.of(new RoomJoinRespExt.Builder().setLiveData(online).build().encode())).build());
                connection.send("Gateway.RoomData.Notify", room.data());
                connection.sendFrame(Protocol.typeId("Gateway.OpenBox.Info"), boxInfo(room.boxScore, BOX_GAMES));
                room.notifyWeekend(connection);
            } else if (type == Protocol.typeId("Gateway.RoomJoin.Up")) {
                join(connection, RoomJoinUp.ADAPTER.decode(payload).roomId);
            } else if (type == Protocol.typeId("Gateway.RoomLeave.Up")) {
                if (connection.room != null && connection.room.id == orZero(RoomLeaveReq.ADAPTER.decode(payload).roomId)) {
                    leave(connection);
                }
            } else if (type == Protocol.typeId("Gateway.Chat.Up")) {
                ChatUp chat = ChatUp.ADAPTER.decode(payload);
                if (connection.room != null) {
                    connection.room.broadcast("Gateway.Chat.Notify", new ChatNotify.Builder().roomId(connection.room.id)
                            .user(user(connection.uid)).type(chat.type).content(chat.content).mentions(chat.mentions).build());
                }
            } else if (type == Protocol.typeId("Push.Room.Sub")) {
                connection.subscribed.clear();
                for (RoomSubInfo info : PushRoomSub.ADAPTER.decode(payload).rooms) {
                    Room room = room(orZero(info.roomId));
                    connection.subscribed.add(room.id);
                    connection.send("Push.RoomState.Notify", room.stateNotify());
                }
            }
        }
    }

    private Room join(Connection connection, Integer roomId) throws IOException {
        Room room = room(orZero(roomId));
        if (connection.room != room) {
            leave(connection);
            connection.room = room;
            for (Connection member : room.members) {
                member.send("Gateway.RoomJoin.Notify", new RoomJoinNotify.Builder().setRoomId(room.id)
                        .setUser(user(connection.uid)).build());
            }
            room.members.add(connection);
            room.broadcast("Gateway.RoomUpdate.Notify", room.update());
            int[] state = ApiServer.roomState(room.id);
            if (state[0] == STATE_WAITING && state[1] == connection.uid) {
                // The machine waited for its player, who is back (after a restart): theirs to start
                // again, which gives them their game still on.
                room.setState(STATE_IDLE);
            }
        }
        return room;
    }

    private void leave(Connection connection) {
        Room room = connection.room;
        if (room != null) {
            connection.room = null;
            room.members.remove(connection);
            if (room.members.isEmpty()) {
                room.pinballGameId = "";
            }
            try {
                room.broadcast("Gateway.RoomUpdate.Notify", room.update());
            } catch (IOException ignored) {
                // members that are gone drop out on their own
            }
        }
    }

    /**
     * Pushes the change of each pinball round to the room's members: the new state, after the
     * result when the round is drawn.
     */
    private void tickPinball() throws IOException {
        long now = PinballRounds.now();
        long round = PinballRounds.round(now);
        int state = PinballRounds.state(now);
        for (Room room : rooms.values()) {
            String gameId = PinballRounds.gameId(room.id, round);
            if (PinballRounds.isPinballRoom(room.id) && !room.members.isEmpty()
                    && (!gameId.equals(room.pinballGameId) || state != room.pinballState)) {
                if (state == PinballRounds.STATE_FINISH) {
                    room.broadcast("Gateway.Pinball.Result", pinballResult(PinballRounds.result(gameId)));
                }
                room.pinballGameId = gameId;
                room.pinballState = state;
                room.broadcast("Gateway.Pinball.Status", pinballStatus(gameId, state, PinballRounds.betEnd(round)));
            }
        }
    }

    /** Gateway.Pinball.Status: gameId = 1, state = 2, betTime (seconds, as text) = 3. */
    private static byte[] pinballStatus(String gameId, int state, long betTime) throws IOException {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.STRING.encodeWithTag(writer, 1, gameId);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, state);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, String.valueOf(betTime));
        return buffer.readByteArray();
    }

    /** Gateway.Pinball.Result: betId = 1, and one ball = 2 (x = 1, y = 2) in the option's column of the first row. */
    private static byte[] pinballResult(int betId) throws IOException {
        Buffer ball = new Buffer();
        ProtoAdapter.INT32.encodeWithTag(new ProtoWriter(ball), 1, betId);
        ProtoAdapter.INT32.encodeWithTag(new ProtoWriter(ball), 2, 1);
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.INT32.encodeWithTag(writer, 1, betId);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, ball.readByteString());
        return buffer.readByteArray();
    }

    /** Gateway.HideRoom.Start: uid = 1, the player who goes to the hidden floor. */
    private static byte[] hideRoomStart(int uid) throws IOException {
        Buffer buffer = new Buffer();
        ProtoAdapter.INT32.encodeWithTag(new ProtoWriter(buffer), 1, uid);
        return buffer.readByteArray();
    }

    /** Gateway.HideRoom.Result: gotoRoomId = 1 (none: the room below), reward = 2. */
    private static byte[] hideRoomResult(int reward) throws IOException {
        Buffer buffer = new Buffer();
        ProtoAdapter.INT32.encodeWithTag(new ProtoWriter(buffer), 2, reward);
        return buffer.readByteArray();
    }

    /** Gateway.OpenBox.Notify: boxId = 1 (the room), and three boxes = 2 (awardId = 1, voucher = 2). */
    private static byte[] openBoxNotify(int boxId) throws IOException {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.INT32.encodeWithTag(writer, 1, boxId);
        for (int award = 1; award <= 3; award++) {
            Buffer box = new Buffer();
            ProtoAdapter.INT32.encodeWithTag(new ProtoWriter(box), 1, award);
            ProtoAdapter.INT32.encodeWithTag(new ProtoWriter(box), 2, boxId * 10 + award);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, box.readByteString());
        }
        return buffer.readByteArray();
    }

    /** Gateway.OpenBox.Info: score = 1, totalScore = 2, status = 3 (1 while it fills). */
    private static byte[] boxInfo(int score, int totalScore) throws IOException {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.INT32.encodeWithTag(writer, 1, score);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, totalScore);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, 1);
        return buffer.readByteArray();
    }

    // ----------------------------------------------------------------------------- operate

    private void onPacket(Connection connection, PacketClass.Packet packet) throws IOException {
        synchronized (rooms) {
            if (packet.getType() == 1001) {
                connection.sendPacket(PacketClass.Packet.newBuilder().setType(1001).build());
            } else if (packet.getType() == 2001) {
                LoginReq login = LoginReq.ADAPTER.decode(packet.getData().toByteArray());
                connection.uid = login.uid != null ? login.uid : 0;
                connection.sendPacket(PacketClass.Packet.newBuilder().setType(2101)
                        .setData(com.google.protobuf.ByteString.copyFrom(new LoginResp.Builder().code(0)
                                .uid(connection.uid).build().encode())).build());
            } else if (packet.getType() == 4001) {
                Room room = roomOfPlayer(connection.uid);
                if (room != null) {
                    room.operate(connection.uid, packet.getGameId(), GameClass.Op.parseFrom(packet.getData()));
                }
            }
        }
    }

    /**
     * The room the user is in on the gateway.
     */
    private Room roomOfPlayer(int uid) {
        for (Connection connection : connections) {
            if (!connection.operate && connection.uid == uid && connection.room != null) {
                return connection.room;
            }
        }
        return null;
    }

    /**
     * Gives the player a game's experience; when it reaches a new level, the player's gateway
     * connections hear Gateway.UserLevel.Change: user = 1 (uid, exp), prevLevel = 2, level = 3,
     * action = 4 (1, a level up).
     */
    private void addExp(int uid) throws IOException {
        JsonObject player = ApiServer.userInfo(uid);
        int before = player == null ? 0 : player.get("exp").getAsInt();
        int prevLevel = 1 + before / LEVEL_EXP;
        int level = 1 + (before + GAME_EXP) / LEVEL_EXP;
        ApiServer.gameExp(uid, before + GAME_EXP, level);
        if (level > prevLevel) {
            Buffer buffer = new Buffer();
            ProtoWriter writer = new ProtoWriter(buffer);
            User.ADAPTER.encodeWithTag(writer, 1, new User.Builder().uid(uid).exp(before + GAME_EXP).level(level).build());
            ProtoAdapter.INT32.encodeWithTag(writer, 2, prevLevel);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, level);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, 1);
            byte[] change = buffer.readByteArray();
            for (Connection connection : connections) {
                if (!connection.operate && connection.uid == uid) {
                    connection.sendFrame(Protocol.typeId("Gateway.UserLevel.Change"), change);
                }
            }
        }
    }

    private Room room(int id) {
        Room room = rooms.get(id);
        if (room == null) {
            room = new Room(id);
            rooms.put(id, room);
        }
        return room;
    }

    /** The user as the API stand-in has them. */
    private static User user(int uid) {
        JsonObject user = ApiServer.userInfo(uid);
        if (user == null) {
            return new User.Builder().uid(uid).nickname("Player " + uid).level(1).build();
        }
        return new User.Builder().uid(uid).nickname(user.get("nickname").getAsString()).level(user.get("level").getAsInt())
                .exp(user.get("exp").getAsInt()).portrait(user.has("portrait") ? user.get("portrait").getAsString() : null).build();
    }

    /** The room's doll, as data.json's room list gives it. */
    private static WawaInfo doll(int roomId) {
        JsonObject doll = ROOM_DOLLS.get(roomId);
        return new WawaInfo.WawaInfoBuilder().setId(doll.get("id").getAsInt()).setLevel(doll.get("level").getAsInt())
                .setName(doll.get("name").getAsString()).setPic(doll.get("pic").getAsString()).build();
    }

    private static int orZero(Integer value) {
        return value != null ? value : 0;
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private class Room {
        final int id;
        final List<Connection> members = new CopyOnWriteArrayList<>();
        int stateVer;
        /** The user whose moves the claw last followed; the room's state and its player are the API stand-in's. */
        int player;
        String gameId = "";
        String pinballGameId = "";
        int pinballState;
        int clawX;
        int clawY;
        int boxScore;
        /** Weekend-priced games each user has played here. */
        final Map<Integer, Integer> weekendGames = new HashMap<>();

        Room(int id) {
            this.id = id;
        }

        void operate(int uid, String gameId, GameClass.Op op) throws IOException {
            if (!gameId.equals(this.gameId) || ApiServer.roomState(id)[0] == STATE_IDLE) {
                this.gameId = gameId;
                player = uid;
                clawX = 0;
                clawY = 0;
                setState(STATE_PLAYING);
            }
            if (op.getAction() == GameClass.ActionType.PRESS) {
                switch (op.getDirection()) {
                    case UP: clawY++; break;
                    case DOWN: clawY--; break;
                    case LEFT: clawX--; break;
                    case RIGHT: clawX++; break;
                    default: break;
                }
            } else if (op.getAction() == GameClass.ActionType.CLICK && op.getDirection() == GameClass.DirectionType.CATCH) {
                int status = clawX == DOLL_X && clawY == DOLL_Y ? RESULT_CATCH : RESULT_MISS;
                ApiServer.clawResult(gameId, status);
                fillBox();
                weekendGames.merge(player, 1, Integer::sum);
                for (Connection member : members) {
                    if (member.uid == player) {
                        notifyWeekend(member);
                    }
                }
                // The result notice alone tells the watchers: a Result state (5) pushed with it would show them
                // the result again, or before it the last game's.
                broadcast("Gateway.ClawResult.Notify", new ClawResult.Builder().rid(id).user(user(player)).status(status)
                        .wawa(doll(id)).build());
                int reward = ApiServer.hideGameReward(gameId);
                if (reward >= 0) {
                    // The hidden floor's free game: its result, and the way back to the room below.
                    broadcast("Gateway.HideRoom.Result", hideRoomResult(reward));
                }
                setState(STATE_IDLE);
                if (status == RESULT_CATCH) {
                    notifyGrant();
                }
                addExp(player);
            } else if (op.getAction() == GameClass.ActionType.CLICK && op.getDirection() == GameClass.DirectionType.OVER) {
                setState(STATE_IDLE);
            }
        }

        /**
         * Each game adds to the room's box. The game that fills it opens it: the player goes on to the
         * hidden floor once the result is in, and the box starts again.
         */
        void fillBox() throws IOException {
            boxScore++;
            if (boxScore == BOX_GAMES) {
                boxScore = 0;
                broadcast("Gateway.OpenBox.Notify", openBoxNotify(id));
                broadcast("Gateway.HideRoom.Start", hideRoomStart(player));
            }
            broadcast("Gateway.OpenBox.Info", boxInfo(boxScore, BOX_GAMES));
        }

        /** Tells every player on the gateway of the catch, for their marquees. */
        void notifyGrant() throws IOException {
            User user = user(player);
            WawaInfo doll = doll(id);
            GrantNotify grant = new GrantNotify.Builder().type(1).rid(id).action(1)
                    .ext(Collections.singletonList(new Ext.Builder().user(user).txt(user.nickname + " caught " + doll.name).build()))
                    .wawa(doll).build();
            for (Connection connection : connections) {
                if (!connection.operate) {
                    connection.send("Gateway.Grant.Notify", grant);
                }
            }
        }

        /**
         * In a weekend-priced room of the shared room list, tells the user the weekend price and
         * how many of the room's weekend games they have played.
         */
        void notifyWeekend(Connection connection) throws IOException {
            JsonObject weekend = WEEKEND_ROOMS.get(id);
            if (weekend != null) {
                Buffer buffer = new Buffer();
                ProtoWriter writer = new ProtoWriter(buffer);
                ProtoAdapter.INT32.encodeWithTag(writer, 1, id);
                ProtoAdapter.INT32.encodeWithTag(writer, 2, connection.uid);
                ProtoAdapter.INT32.encodeWithTag(writer, 3, weekend.get("weekendPrice").getAsInt());
                ProtoAdapter.INT32.encodeWithTag(writer, 4, weekendGames.getOrDefault(connection.uid, 0));
                ProtoAdapter.INT32.encodeWithTag(writer, 5, weekend.get("weekendLimit").getAsInt());
                connection.sendFrame(Protocol.typeId("Gateway.Weekend.WeekRoomNotify"), buffer.readByteArray());
            }
        }

        void setState(int state) throws IOException {
            if (ApiServer.roomState(id)[0] == state) {
                return;
            }
            ApiServer.roomState(id, state, player);
            notifyState();
        }

        void notifyState() throws IOException {
            stateVer++;
            broadcast("Gateway.RoomData.Notify", data());
            for (Connection connection : connections) {
                if (connection.subscribed.contains(id)) {
                    connection.send("Push.RoomState.Notify", stateNotify());
                }
            }
        }

        RoomData data() {
            int[] state = ApiServer.roomState(id);
            return new RoomData.Builder().rid(id).state(state[0]).user(state[0] > STATE_IDLE ? user(state[1]) : null)
                    .streamPlayer("").build();
        }

        RoomStateNotify stateNotify() {
            int[] state = ApiServer.roomState(id);
            return new RoomStateNotify.Builder().roomId(id).state(state[0]).stateVer(stateVer)
                    .user(state[0] > STATE_IDLE ? user(state[1]) : null).build();
        }

        RoomUpdateNotify update() {
            return new RoomUpdateNotify.Builder().roomId(id)
                    .liveData(new LiveData.Builder().online(members.size()).build()).build();
        }

        void broadcast(String name, Message message) throws IOException {
            broadcast(name, message.encode());
        }

        void broadcast(String name, byte[] payload) throws IOException {
            for (Connection member : members) {
                try {
                    member.sendFrame(Protocol.typeId(name), payload);
                } catch (IOException gone) {
                    // a member whose app has gone drops out on its own; the others still hear
                }
            }
        }
    }

    private static class Connection {
        final Socket socket;
        final boolean operate;
        final List<Integer> subscribed = new ArrayList<>();
        int uid;
        Room room;
        int sequence;

        Connection(Socket socket, boolean operate) {
            this.socket = socket;
            this.operate = operate;
        }

        void send(String name, Message message) throws IOException {
            sendFrame(Protocol.typeId(name), message.encode());
        }

        /**
         * A gateway frame: the length counts sequence, type, checksum and payload.
         */
        void sendFrame(int type, byte[] payload) throws IOException {
            CRC32 crc = new CRC32();
            crc.update(payload);
            ByteBuffer frame = ByteBuffer.allocate(16 + payload.length).order(ByteOrder.BIG_ENDIAN);
            frame.putInt(12 + payload.length).putInt(sequence++).putInt(type).putInt((int) crc.getValue()).put(payload);
            write(frame.array());
        }

        void sendPacket(PacketClass.Packet packet) throws IOException {
            byte[] payload = packet.toByteArray();
            ByteBuffer frame = ByteBuffer.allocate(4 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
            frame.putInt(payload.length).put(payload);
            write(frame.array());
        }

        private synchronized void write(byte[] bytes) throws IOException {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                close(socket);
            }
        }
    }
}
