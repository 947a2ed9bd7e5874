package com.cymevio.claw.ui.live.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braberex.socket.core.SocketCenter;
import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.api.LoginApi2;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.ShadowDeviceMediaPlayer;
import com.cymevio.claw.ui.live.ShadowGifInfoHandle;
import com.cymevio.claw.ui.recharge.RechargeDialog;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.quararen.http.HttpCallback;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The live claw room as the app opens it from the home list, under the app's MainApplication with
 * a guest logged in and the game sockets connected as the main screen connects them, against the
 * API and game socket stand-ins: the room's video, a game started, the claw steered and dropped
 * over the operate socket, and the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDeviceMediaPlayer.class, ShadowGifInfoHandle.class})
public class LiveRoomTest extends StandInServers {
    /** The stand-in's room of the Lucky Monkey doll, 10 coins a game. */
    private static final int ROOM = 104;
    private ActivityController<LiveActivity> screen;

    @Before
    public void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "live-device");
        // The phone plays whatever the room's music player is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        LoginApi2.loginWithoutRegister(new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                UserSession.saveLoginData(data);
            }
        });
        await(UserSession::isLoggedIn);
        // The main screen connects the game sockets once logged in.
        SocketCenter.getInstance().connect();
        await(LiveRoomTest::socketsConnected);
    }

    @After
    public void leave() {
        // The machine is handed back as the room does at a game's end, for the next test.
        GameStateManager.getInstance().sendOver();
        await(() -> false, 1);
        // The user leaves the room: its screen goes, with what it listens to.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        GameStateManager.getInstance().reset();
    }

    @Test
    public void watchesTheRoomWithItsVideo() {
        LiveActivity room = openRoom();
        assertNotNull(room.findViewById(R.id.live_surface_view));
        // Both cameras' streams report ready, so the game can start.
        await(() -> GameStateManager.getInstance().getReadyState().isReady());
        assertTrue(GameStateManager.getInstance().getReadyState().isReady());
        assertEquals("Lucky Monkey", ((TextView) room.findViewById(R.id.tv_doll_title)).getText().toString());
    }

    @Test
    public void startsAGameForItsCoins() {
        LiveActivity room = openRoom();
        int coins = UserSession.getCoin();
        startGame(room);
        assertFalse(GameStateManager.getInstance().getOrderId().isEmpty());
        assertEquals(View.VISIBLE, room.findViewById(R.id.game_operate_view).getVisibility());
        await(() -> UserSession.getCoin() == coins - 10);
        assertEquals(coins - 10, UserSession.getCoin());
    }

    @Test
    public void steersTheClawOverTheDollAndDropsIt() {
        LiveActivity room = openRoom();
        startGame(room);
        press(room.findViewById(R.id.up));
        press(room.findViewById(R.id.right));
        room.findViewById(R.id.claw).performClick();
        await(() -> GameStateManager.getInstance().getClawResult() != null);
        // The claw stood over the doll: the machine reports a catch.
        assertEquals(2, GameStateManager.getInstance().getClawResult().getStatus());
        assertFalse(room.findViewById(R.id.claw).isEnabled());
    }

    @Test
    public void showsTheGamesResult() {
        LiveActivity room = openRoom();
        startGame(room);
        room.findViewById(R.id.claw).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null, 10);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // The stand-in's room catches every second game: the first one fails.
        assertNotNull(result.findViewById(R.id.iv_result_failed));
        assertEquals(room.getString(R.string.use_time, 1), ((TextView) result.findViewById(R.id.use_time)).getText().toString());
        // Untouched, it counts down and closes, and the game is over.
        await(() -> !result.isShowing(), 12);
        assertFalse(result.isShowing());
        assertFalse(GameStateManager.getInstance().isGameActive());
    }

    @Test
    public void joinsTheRoomAndCountsItsViewers() {
        LiveActivity room = openRoom();
        TextView viewers = room.findViewById(R.id.net_status_tv);
        // This phone is the room's one member on the game server.
        await(() -> room.getString(R.string.audience_list_onlookers, 1).contentEquals(viewers.getText()));
        assertEquals(room.getString(R.string.audience_list_onlookers, 1), viewers.getText().toString());
    }

    @Test
    public void chatsAHotWordIntoTheRoom() {
        LiveActivity room = openRoom();
        room.findViewById(R.id.im_chat).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        assertTrue(chat.isShowing());
        RecyclerView words = chat.findViewById(R.id.recycler_view);
        await(() -> words.getAdapter().getItemCount() > 0 && layOut(words).getChildCount() > 0);
        // The first of the server's hot words, sent and heard back from the room.
        word(words.getChildAt(0)).performClick();
        View danmaku = room.findViewById(R.id.live_simpleDanmakuView);
        await(() -> hasText(danmaku, "So close!"));
        assertTrue(hasText(danmaku, "So close!"));
    }

    @Test
    public void sharesTheRoom() {
        LiveActivity room = openRoom();
        room.findViewById(R.id.img_share).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(hasText(share.getWindow().getDecorView(), room.getString(R.string.share_describe)));
    }

    @Test
    public void opensAChattersCard() {
        LiveActivity room = openRoom();
        room.findViewById(R.id.im_chat).performClick();
        RecyclerView words = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        await(() -> words.getAdapter().getItemCount() > 0 && layOut(words).getChildCount() > 0);
        word(words.getChildAt(0)).performClick();
        View danmaku = room.findViewById(R.id.live_simpleDanmakuView);
        await(() -> textView(danmaku, "So close!") != null);
        // Tapping the chatter's line opens their card, filled from the server.
        textView(danmaku, "So close!").performClick();
        await(() -> false, 1);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        await(() -> textView(card.getWindow().getDecorView(), UserSession.getUser().getNickname()) != null);
        assertNotNull(textView(card.getWindow().getDecorView(), UserSession.getUser().getNickname()));
    }

    @Test
    public void topsUpInTheRoom() {
        LiveActivity room = openRoom();
        room.findViewById(R.id.recharge_btn).performClick();
        await(() -> hasFragment(room, RechargeDialog.class));
        assertTrue(hasFragment(room, RechargeDialog.class));
    }

    @Test
    public void showsTheRoomsDollPage() {
        LiveActivity room = openRoom();
        ViewPager pages = room.findViewById(R.id.viewPager);
        // The doll's details, then the room's recent catches.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(room.getString(R.string.activity_doll_detail), pages.getAdapter().getPageTitle(0).toString());
        assertEquals(room.getString(R.string.live_recent_catch_result), pages.getAdapter().getPageTitle(1).toString());
    }

    private LiveActivity openRoom() {
        return openRoom(ROOM);
    }

    /** Opens the room as the home list does, by its id. */
    LiveActivity openRoom(int id) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveLaunchUtils.enterRoomById(home, id);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        screen = Robolectric.buildActivity(LiveActivity.class, next[0]).setup();
        // The room drops the game sockets as it opens; they connect again and the room is joined.
        await(LiveRoomTest::socketsConnected, 10);
        await(() -> false, 1);
        return screen.get();
    }

    static boolean socketsConnected() {
        return SocketManager.isOperateConnected() && SocketManager.getSocket(SocketManager.DANMU_KEY).isConnected();
    }

    /** Taps start once the cameras are ready, and waits for the game. */
    static void startGame(LiveActivity room) {
        await(() -> GameStateManager.getInstance().getReadyState().isReady());
        room.findViewById(R.id.im_start).performClick();
        await(() -> GameStateManager.getInstance().isPlaying());
        assertTrue(GameStateManager.getInstance().isPlaying());
    }

    /** Holds an arrow for a moment, as a finger does. */
    private static void press(View arrow) {
        long down = SystemClock.uptimeMillis();
        arrow.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> false, 1);
        arrow.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list;
    }

    /** The word's text in a list item, which the user taps. */
    private static View word(View item) {
        while (item instanceof ViewGroup) {
            item = ((ViewGroup) item).getChildAt(0);
        }
        return item;
    }

    private static boolean hasText(View view, String text) {
        return textView(view, text) != null;
    }

    /** The view, or one inside it, that shows the text; null when none does. */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasFragment(LiveActivity room, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the app for at most the given seconds until done holds, letting answers arrive. */
    static void await(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void await(BooleanSupplier done) {
        await(done, 5);
    }
}
