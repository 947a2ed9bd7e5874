package com.cymevio.claw.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevio.base.BaseApplication;
import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.proto.gateway.GameClass;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.proto.gateway.PacketClass;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import gameserver.GameSocketServer;

/**
 * Both sockets as AppInitializer sets them up, against the game socket server stand-in (the API
 * stand-in serves the app config they are read beside): the danmu socket logs in, joins a room and
 * gets its own chat back; the operate socket steers the claw over the doll and drops it, and the
 * catch result arrives on the danmu socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SocketManagerTest {
    private static final int ROOM = 101;

    private final List<Object> received = new ArrayList<>();
    private StandIn api;
    private GameSocketServer server;

    @Subscribe
    public void onJoined(Msg.RoomJoinResp resp) {
        received.add(resp);
    }

    @Subscribe
    public void onChat(Msg.ChatNotify chat) {
        received.add(chat);
    }

    @Subscribe
    public void onClawResult(Msg.ClawResult result) {
        received.add(result);
    }

    @After
    public void tearDown() {
        SocketCenter.unregister(this);
        SocketCenter.getInstance().stop();
        server.stop();
        api.server.stop();
    }

    @Test
    public void joinsChatsAndCatchesThroughBothSockets() throws Exception {
        server = GameSocketServer.start();
        api = new StandIn();
        SocketManager.initSockets(RuntimeEnvironment.getApplication());
        SocketCenter.register(this);
        SocketCenter.getInstance().connect();
        StandIn.await(() -> SocketManager.isOperateConnected() && SocketManager.getSocket(SocketManager.DANMU_KEY).isConnected());

        assertTrue(SocketManager.sendDanmu(Msg.RoomJoinReq.newBuilder().setRoomId(ROOM).build()));
        StandIn.await(() -> first(Msg.RoomJoinResp.class) != null);
        assertTrue(SocketManager.sendDanmu(Msg.ChatUp.newBuilder().setType(0).setContent("hello room").build()));
        StandIn.await(() -> first(Msg.ChatNotify.class) != null);
        assertEquals("hello room", first(Msg.ChatNotify.class).getContent());
        assertEquals(ROOM, first(Msg.ChatNotify.class).getRoomId());

        operate(GameClass.ActionType.PRESS, GameClass.DirectionType.RIGHT);
        operate(GameClass.ActionType.PRESS, GameClass.DirectionType.UP);
        operate(GameClass.ActionType.CLICK, GameClass.DirectionType.CATCH);
        StandIn.await(() -> first(Msg.ClawResult.class) != null);
        assertEquals(ROOM, first(Msg.ClawResult.class).getRid());
        assertEquals(2, first(Msg.ClawResult.class).getStatus());
    }

    private void operate(GameClass.ActionType action, GameClass.DirectionType direction) {
        assertTrue(SocketManager.sendOperate(PacketClass.Packet.newBuilder().setType(4001).setGameId("order-1")
                .setData(GameClass.Op.newBuilder().setAction(action).setDirection(direction).build().toByteString())
                .build()));
    }

    private <T> T first(Class<T> type) {
        for (Object message : received) {
            if (type.isInstance(message)) {
                return type.cast(message);
            }
        }
        return null;
    }
}
