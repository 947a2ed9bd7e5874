package com.cymevio.claw.ui.live.pinball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braberex.socket.core.SocketCenter;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.live.pinball.listener.CountdownListener;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameserver.GameSocketServer;
import gameserver.PinballRounds;

/**
 * A pinball room's round through PinballManager, against the game socket server's pushes and the
 * API stand-in's bets: the round opens for bets and counts down, a bet without fish balls is
 * refused and one with enough is placed, betting closes, and the round's result arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PinballManagerTest {
    private static final int ROOM = 201;
    private static final int BET_ID = 1;

    private final List<PinballState> states = new ArrayList<>();
    private final List<PinballClass.PinballResult> results = new ArrayList<>();
    private final List<Long> ticks = new ArrayList<>();
    private final List<Boolean> placed = new ArrayList<>();
    private boolean opening;
    private StandIn api;
    private GameSocketServer server;

    @After
    public void tearDown() {
        PinballManager.getInstance().reset();
        SocketCenter.getInstance().stop();
        server.stop();
        api.server.stop();
        PinballRounds.setSeconds(20, 5, 30);
    }

    @Test
    public void betsOnARoundAndGetsItsResult() throws Exception {
        PinballRounds.setSeconds(4, 1, 6);
        server = GameSocketServer.start();
        api = new StandIn();
        SocketManager.initSockets(RuntimeEnvironment.getApplication());
        SocketCenter.getInstance().connect();
        PinballManager manager = PinballManager.getInstance();
        manager.addPinballListener(new PinballResultListener() {
            @Override
            public void onStateChanged(PinballState state) {
                states.add(state);
            }

            @Override
            public void onResult(PinballClass.PinballResult result) {
                results.add(result);
            }
        });
        manager.addCountdownListener(new CountdownListener() {
            @Override
            public void onCountdownTick(long ms) {
                ticks.add(ms);
            }

            @Override
            public void onCountdownFinished() {
            }

            @Override
            public void onOpening() {
                opening = true;
            }
        });
        manager.start(ROOM, null);
        StandIn.await(() -> SocketManager.getSocket(SocketManager.DANMU_KEY).isConnected());
        assertTrue(SocketManager.sendDanmu(Msg.RoomJoinReq.newBuilder().setRoomId(ROOM).build()));

        // From the start of a round's betting, so that both bets fall in it.
        StandIn.await(() -> roundOpened() && manager.getBettingModel() != null && !ticks.isEmpty(), 15);
        String gameId = manager.getGameId();
        assertTrue(ticks.get(ticks.size() - 1) <= 4000);
        opening = false;
        results.clear();

        manager.placeBet(BET_ID, 1, 1, placed::add);
        StandIn.await(() -> placed.size() == 1);
        assertFalse(placed.get(0));

        api.loginByMobile("13800000001");
        manager.placeBet(BET_ID, 1, 1, placed::add);
        StandIn.await(() -> placed.size() == 2 && manager.hasBet(BET_ID));
        assertTrue(placed.get(1));

        StandIn.await(() -> !results.isEmpty(), 15);
        assertTrue(opening);
        assertEquals(gameId, manager.getGameId());
        assertEquals(PinballRounds.result(gameId), results.get(0).getBetId());
    }

    /** A Betting push that follows another state: a round has just opened. */
    private boolean roundOpened() {
        for (int i = 1; i < states.size(); i++) {
            if (states.get(i) == PinballState.Betting && states.get(i - 1) != PinballState.Betting) {
                return true;
            }
        }
        return false;
    }
}
