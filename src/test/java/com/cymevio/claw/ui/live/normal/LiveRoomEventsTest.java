package com.cymevio.claw.ui.live.normal;

import static com.cymevio.claw.ui.live.normal.LiveRoomTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.level.LevelCenterActivity;
import com.cymevio.claw.ui.level.upgrade.LevelUpgradeFragment;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.ShadowDeviceMediaPlayer;
import com.cymevio.claw.ui.live.ShadowGifInfoHandle;
import com.cymevio.claw.ui.live.base.bottom.BaseLiveBottomView;
import com.cymevio.claw.ui.live.base.viewer.ViewerAdapter;
import com.cymevio.claw.ui.live.giftrain.ChangeFloorActivity;
import com.cymevio.claw.ui.live.giftrain.HideLiveActivity;
import com.cymevio.claw.widget.RedPacketProgressView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gameserver.GameSocketServer;

/**
 * What the game server starts in the live room, opened as LiveRoomTest opens it against fresh
 * stand-ins: the treasure box, the hidden floor, the weekend notice, the level-up popup, and the
 * prize exchange the bottom bar offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDeviceMediaPlayer.class, ShadowGifInfoHandle.class})
public class LiveRoomEventsTest extends StandInServers {
    /** The stand-in's room of the Lucky Monkey doll, 10 coins a game. */
    private static final int ROOM = 104;
    /** The stand-in's weekend-priced room: 15 coins a game, five games a weekend. */
    private static final int WEEKEND_ROOM = 105;
    /** The room as LiveRoomTest opens and leaves it, a guest logged in. */
    private final LiveRoomTest rooms = new LiveRoomTest();
    private Intent hiddenFloor;

    @Before
    public void setUp() {
        rooms.setUp();
    }

    @After
    public void leave() {
        rooms.leave();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takesThePlayerWhoseGameOpensTheBoxToTheHiddenFloor() throws Exception {
        // The stand-in's box opens on every fourth game of the room, whichever test played the others.
        List<String> started = new ArrayList<>();
        LiveActivity room = null;
        for (int played = 0; played < GameSocketServer.BOX_GAMES && !started.contains(HideLiveActivity.class.getName()); played++) {
            if (played > 0) {
                // The user closes the last game's result and leaves for the next game.
                closeResult();
                rooms.leaveRoom();
            }
            LiveActivity playing = room = openRoom();
            LiveRoomTest.startGame(room);
            room.findViewById(R.id.claw).performClick();
            await(() -> startedActivities(playing, started).contains(HideLiveActivity.class.getName())
                    || LiveRoomTest.dialogShowing(R.id.exit_button, 0) != null, 10);
        }
        // The floor changes over the hidden room (on a slow machine after the last game's wait), and the room below is left.
        LiveActivity last = room;
        await(() -> startedActivities(last, started).contains(HideLiveActivity.class.getName()), 10);
        assertTrue(started.contains(HideLiveActivity.class.getName()));
        assertTrue(started.contains(ChangeFloorActivity.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChangeFloorActivity.EXIT_DELAY_MS));
        assertTrue(room.isFinishing());
        // The opened box's gift rain went up over the room below.
        assertTrue(hasTextureView((ViewGroup) room.getWindow().getDecorView()));
        // On the hidden floor, after its introduction, the player's free game starts.
        ActivityController<HideLiveActivity> floor = Robolectric.buildActivity(HideLiveActivity.class, hiddenFloor).setup();
        await(() -> GameStateManager.getInstance().isPlaying(), 30);
        assertEquals(String.valueOf(hiddenFloor.getIntExtra("hide_game_id", 0)), GameStateManager.getInstance().getOrderId());
        // The pad is drawn, its five controls on the screen.
        LiveRoomTest.closeGuide(floor.get());
        assertTrue(floor.get().findViewById(R.id.game_operate_view).getAlpha() > 0);
        Screens.assertApart(floor.get().findViewById(R.id.up), floor.get().findViewById(R.id.left),
                floor.get().findViewById(R.id.right), floor.get().findViewById(R.id.down), floor.get().findViewById(R.id.claw));
        // Each control's label is a whole word on one line.
        for (int id : new int[]{R.id.up, R.id.left, R.id.right, R.id.down, R.id.claw}) {
            assertEquals(1, ((TextView) floor.get().findViewById(id)).getLineCount());
        }
        // The video shows with no orange block (the player card's countdown bar) over it.
        View window = floor.get().getWindow().getDecorView();
        assertNotEquals(0xFFFFB300, Screens.drawFrames(window).getPixel(window.getWidth() / 2, floor.get().findViewById(R.id.video_layer).getHeight() / 2));
        // A finger on a viewer's avatar in the strip over the video opens that viewer's card.
        RecyclerView strip = floor.get().findViewById(R.id.live_recycler_view_users);
        await(() -> strip.findViewHolderForAdapterPosition(0) != null, 15);
        Screens.tap(strip.findViewHolderForAdapterPosition(0).itemView);
        Dialog card = LiveRoomTest.dialogShowing(R.id.profile_username, 5);
        String viewer = ((ViewerAdapter) strip.getAdapter()).getData().get(0).nickname;
        assertTrue(((TextView) card.findViewById(R.id.profile_username)).getText().toString().startsWith(viewer));
        // The user drops the claw where it stands, beside the doll: the game's result shows, no reward, off the player's avatar.
        Screens.tap(floor.get().findViewById(R.id.claw));
        await(() -> floor.get().findViewById(R.id.num_tv) != null, 10);
        TextView num = floor.get().findViewById(R.id.num_tv);
        assertEquals("x 0", num.getText().toString());
        Screens.assertApart(num, ((View) num.getParent()).findViewById(R.id.time_tv), floor.get().findViewById(R.id.face_iv));
        // The floor takes the player back down to the room below, whose pad (grown by 1.1 there) lies whole on the screen at the next game.
        Intent back = Screens.started(LiveActivity.class);
        floor.pause().stop().destroy();
        ActivityController<LiveActivity> below = Robolectric.buildActivity(LiveActivity.class, back).setup();
        await(() -> "0".equals(below.get().findViewById(R.id.im_start).getTag()), 30);
        LiveRoomTest.startGame(below.get());
        LiveRoomTest.closeGuide(below.get());
        Screens.assertApart(below.get().findViewById(R.id.up), below.get().findViewById(R.id.left),
                below.get().findViewById(R.id.right), below.get().findViewById(R.id.down), below.get().findViewById(R.id.claw));
        below.pause().stop().destroy();
    }

    @Test
    public void fillsTheRoomsTreasureBoxWithEachGame() throws Exception {
        LiveActivity room = openRoom();
        RedPacketProgressView box = room.findViewById(R.id.red_packet_progress_view);
        int before = box.getProgress();
        LiveRoomTest.startGame(room);
        room.findViewById(R.id.claw).performClick();
        // One more of the box's four games is played.
        await(() -> box.getProgress() != before);
        assertEquals(before + 25, box.getProgress());
        closeResult();
    }

    @Test
    public void showsTheWeekendPriceAndGamesInAWeekendRoom() throws Exception {
        LiveActivity room = openRoom(WEEKEND_ROOM);
        TextView price = room.findViewById(R.id.cost_coin_weekend_tv);
        // The game server's weekend notice on joining gives the price.
        await(() -> "x15".contentEquals(price.getText()));
        assertEquals("x15", price.getText().toString());
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals(room.getString(R.string.live_week_activity, 0, 5),
                ((TextView) room.findViewById(R.id.times_privilege_tv)).getText().toString());
        // A game costs that price.
        int coins = UserSession.getCoin();
        LiveRoomTest.startGame(room);
        await(() -> UserSession.getCoin() != coins);
        assertEquals(coins - 15, UserSession.getCoin());
    }

    @Test
    public void showsTheNewLevelOnceTheResultOfTheGameThatReachedItIsClosedAndOpensTheLevelCenter() throws Exception {
        // Each game gives the player experience: a guest reaches the next level within two
        // games, whichever test played the others.
        Fragment upgrade = null;
        LiveActivity room = null;
        for (int played = 0; played < GameSocketServer.LEVEL_EXP / GameSocketServer.GAME_EXP && upgrade == null; played++) {
            if (played > 0) {
                rooms.leaveRoom();
            }
            LiveActivity playing = room = openRoom();
            LiveRoomTest.startGame(room);
            room.findViewById(R.id.claw).performClick();
            closeResult();
            await(() -> upgrade(playing) != null, 3);
            upgrade = upgrade(room);
        }
        assertNotNull(upgrade);
        // "Level up!" lies clear of the emblem; the close, a finger's size, says Close.
        View popup = upgrade.getView(), close = popup.findViewById(R.id.close_iv);
        Screens.assertApart(popup.findViewById(R.id.top_bg_iv), Screens.shownText(popup, "Level up!"), close, Screens.shownText(popup, "Close"));
        assertTrue(close.getWidth() >= 48 * close.getResources().getDisplayMetrics().density && close.getHeight() >= 48 * close.getResources().getDisplayMetrics().density);
        // From the level the game server counts for the player to the next one.
        assertEquals(upgrade.getArguments().getInt("prevLevel") + 1, upgrade.getArguments().getInt("level"));
        assertEquals(1, upgrade.getArguments().getInt("action"));
        upgrade.getView().findViewById(R.id.check_btn).performClick();
        assertTrue(startedActivities(room, new ArrayList<>()).contains(LevelCenterActivity.class.getName()));
        // Back on the main screen, the profile tab, loaded from the server, and the level centre it
        // opens show the new level.
        String levelName = AppConfigManager.getInstance().getLevelName(upgrade.getArguments().getInt("level"));
        rooms.leaveRoom();
        Screens.tap(rooms.main.get().findViewById(R.id.layout_bottom_btn_person));
        TextView profileLevel = rooms.main.get().findViewById(R.id.profile_level_tv);
        Screens.runClockFor(3);
        assertEquals(levelName, profileLevel.getText().toString());
        Screens.tap(rooms.main.get().findViewById(R.id.profile_level_center_tv));
        LevelCenterActivity levelCenter = Screens.opened(LevelCenterActivity.class);
        assertEquals(levelName, ((TextView) levelCenter.findViewById(R.id.rank_name_text)).getText().toString());
    }

    @Test
    public void opensThePrizeExchangeFromTheRoomsBottomBar() throws Exception {
        LiveActivity room = openRoom();
        // No control of the room calls it: it opens the way the bottom bar offers.
        ((BaseLiveBottomView) room.findViewById(R.id.lv_bottom_view)).showExchange();
        Dialog exchange = LiveRoomTest.dialogShowing(R.id.prize_list, 5);
        assertTrue(exchange.isShowing());
        RecyclerView prizes = exchange.findViewById(R.id.prize_list);
        assertNotNull(prizes.getAdapter());
        assertNotNull(exchange.findViewById(R.id.exchange_button));
    }

    /** The screens the room has started so far, added to the list; the hidden floor's kept. */
    private List<String> startedActivities(LiveActivity room, List<String> started) {
        for (Intent next; (next = shadowOf(room).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
            hiddenFloor = next.getComponent().getClassName().equals(HideLiveActivity.class.getName()) ? next : hiddenFloor;
        }
        return started;
    }

    /** Whether something is drawn over the window's content on a texture of its own. */
    private static boolean hasTextureView(ViewGroup window) {
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof TextureView) {
                return true;
            }
        }
        return false;
    }

    /**
     * The level-up popup (action 1) the room shows, or null; the user closes the popup of their
     * current level that the main screen queued at its start, which comes first.
     */
    private static Fragment upgrade(LiveActivity room) {
        Fragment shown = find(room.getSupportFragmentManager(), LevelUpgradeFragment.class);
        if (shown != null && shown.getArguments().getInt("action") != 1) {
            shown.getView().findViewById(R.id.close_iv).performClick();
            return null;
        }
        return shown;
    }

    /** The fragment of the type that the manager or a dialog in it shows, or null. */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private LiveActivity openRoom(int id) throws Exception {
        return rooms.openRoom(id);
    }

    private LiveActivity openRoom() throws Exception {
        return openRoom(ROOM);
    }

    /** Waits for the game's result and closes it, as the user does. */
    private static void closeResult() {
        Dialog result = LiveRoomTest.dialogShowing(R.id.exit_button, 10);
        if (result != null) {
            LiveRoomTest.tap(result.findViewById(R.id.exit_button));
        }
        await(() -> false, 1);
    }
}
