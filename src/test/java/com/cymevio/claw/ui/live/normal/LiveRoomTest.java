package com.cymevio.claw.ui.live.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.socket.core.Protocol;
import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.doll.DisplayTransBean;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.GameClass;
import com.cymevio.claw.proto.gateway.PacketClass;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.displaycase.DisplayActivity;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.cymevio.claw.ui.gameend.GameEndActivity;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.ShadowDeviceMediaPlayer;
import com.cymevio.claw.ui.live.ShadowGifInfoHandle;
import com.cymevio.claw.ui.live.base.BaseLiveActivity;
import com.cymevio.claw.ui.live.base.viewer.ViewerAdapter;
import com.cymevio.claw.ui.live.hero.HeroLiveActivity;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.recharge.RechargeDialog;
import com.cymevio.claw.utils.ServerConfig;
import com.google.protobuf.ByteString;
import com.prinonix.lib.proto.gateway.LoginReq;
import com.prinonix.lib.proto.gateway.RoomJoinReq;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The live claw room as a user reaches it: the app started from its launcher under its
 * MainApplication, a guest logged in by the splash, a tap on the room in the main screen's home
 * list, against the API and game socket stand-ins: the room's video, a game started, the claw
 * steered and dropped over the operate socket, and the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDeviceMediaPlayer.class, ShadowGifInfoHandle.class})
public class LiveRoomTest extends StandInServers {
    /** The stand-in's room of the Lucky Monkey doll, 10 coins a game. */
    private static final int ROOM = 104;
    /** Leo, a user of the stand-in's data. */
    private static final int LEO = 10002;
    /** The stand-in's hero room, of the Cheese Cat doll, 40 coins a game. */
    private static final int HERO_ROOM = 103;
    ActivityController<MainActivity> main;
    /** The phone's device id: each phone's guest is a user of its own on the stand-ins. */
    private String deviceId = "live-device";
    private ActivityController<? extends BaseLiveActivity> screen;

    @Before
    public void setUp() {
        // The phone plays whatever the room's music player is given, as a track of ten minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @After
    public void leave() {
        leaveRoom();
        // The user leaves the app: its main screen goes, with what it listens to.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The user leaves the room for the main screen. */
    void leaveRoom() {
        // The machine is handed back as the room does at a game's end, for the next test.
        GameStateManager.getInstance().sendOver();
        await(() -> false, 1);
        // The room's screen goes, with what it listens to.
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
            main.restart().resume();
        }
        GameStateManager.getInstance().reset();
    }

    @Test
    public void watchesTheRoomWithItsVideo() throws Exception {
        LiveActivity room = openRoom();
        assertNotNull(room.findViewById(R.id.live_surface_view));
        // Both cameras' streams report ready, so the game can start.
        await(() -> GameStateManager.getInstance().getReadyState().isReady());
        assertTrue(GameStateManager.getInstance().getReadyState().isReady());
        assertEquals("Lucky Monkey", ((TextView) room.findViewById(R.id.tv_doll_title)).getText().toString());
        // The room's chat greets the player with the server's text for it.
        assertTrue(hasText(room.findViewById(R.id.live_simpleDanmakuView), UserSession.getUser().getNickname() + " came in"));
    }

    @Test
    public void startsAGameForItsCoins() throws Exception {
        LiveActivity room = openRoom();
        int coins = UserSession.getCoin();
        startGame(room);
        // While the game runs, a finger's drag up does not turn to the doll page.
        closeGuide(room);
        drag(room.findViewById(R.id.video_layer), 0, -200);
        assertEquals(0, room.findViewById(R.id.frame).getScrollY());
        assertFalse(GameStateManager.getInstance().getOrderId().isEmpty());
        assertEquals(View.VISIBLE, room.findViewById(R.id.game_operate_view).getVisibility());
        await(() -> UserSession.getCoin() == coins - 10);
        assertEquals(coins - 10, UserSession.getCoin());
    }

    @Test
    public void steersTheClawOverTheDollAndDropsIt() throws Exception {
        LiveActivity room = openRoom();
        startGame(room);
        // The user steers and drops the claw with a finger on the operate pad, which lies above the bottom bar.
        closeGuide(room);
        press(room.findViewById(R.id.up));
        press(room.findViewById(R.id.right));
        Screens.tap(room.findViewById(R.id.claw));
        await(() -> GameStateManager.getInstance().getClawResult() != null);
        // The claw stood over the doll: the machine reports a catch.
        assertEquals(2, GameStateManager.getInstance().getClawResult().getStatus());
        assertFalse(room.findViewById(R.id.claw).isEnabled());
        // The result says so, and the game server tells every player's main screen in its marquee,
        // naming the player and the doll.
        Dialog first = dialogShowing(R.id.share_btn, 10);
        View share = first.findViewById(R.id.share_btn);
        // Its title, doll, Share and Play again, each with its word, lie in a place of their own.
        Screens.runClockUntil(share::isLaidOut, 2);
        Screens.assertApart(first.findViewById(R.id.title_tv), first.findViewById(R.id.result_iv), share, first.findViewById(R.id.confirm_btn),
                Screens.shownText(share.getRootView(), "Share"), Screens.shownText(share.getRootView(), "Play again"));
        View notice = main.get().findViewById(R.id.notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        String caught = UserSession.getUser().getNickname() + " caught Lucky Monkey";
        await(() -> hasText(notice, caught));
        assertTrue(hasText(notice, caught));
        // The player's first win: sharing it goes on to the game's end page, which gives the
        // player's invitation code.
        Screens.tap(share);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(room).getNextStartedActivity()) != null, 3);
        assertEquals(GameEndActivity.class.getName(), next[0].getComponent().getClassName());
        GameEndActivity end = Robolectric.buildActivity(GameEndActivity.class, next[0]).setup().get();
        String code = UserSession.getUser().getIcode();
        assertNotNull(code);
        assertEquals(end.getString(R.string.game_end_input_invite_code) + code + end.getString(R.string.game_end_invite_result),
                ((TextView) end.findViewById(R.id.tips_tv)).getText().toString());
        // Once it has slid in, the page shows each of its texts in a place of its own on the screen.
        Screens.runClockFor(3);
        Screens.assertApart(end.findViewById(R.id.user_name_tv), end.findViewById(R.id.wawa_name),
                end.findViewById(R.id.wawa_desc), end.findViewById(R.id.catch_num_tv), end.findViewById(R.id.tips_tv));
        // A finger's tap on a share button hands the page's picture to the phone's share sheet.
        Screens.tap(end.findViewById(R.id.img_share_weibo));
        Intent[] sheet = new Intent[1];
        await(() -> (sheet[0] = shadowOf(end).getNextStartedActivity()) != null, 3);
        assertEquals(Intent.ACTION_CHOOSER, sheet[0].getAction());
        assertEquals("image/png", sheet[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Opened again and closed by a finger before it has slid in, the page starts no shake once gone.
        ActivityController<GameEndActivity> again = Robolectric.buildActivity(GameEndActivity.class, next[0]).setup();
        Screens.tap(((ViewGroup) again.get().findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
        View head = again.get().findViewById(R.id.iv_top_ani);
        // Its head swings left once, after the slide-in, and never shakes back to the right.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(head.getTranslationX() <= 0);
        }
        // Back in the room, the player's second catch shows the normal win.
        startGame(room);
        press(room.findViewById(R.id.up));
        press(room.findViewById(R.id.right));
        Screens.tap(room.findViewById(R.id.claw));
        Dialog won = dialogShowing(R.id.iv_result_succeed, 10);
        // On its ground, the success picture shows, and Complain, Share, Play again, close, picture, time used and award each lie
        // in a place of their own.
        ViewGroup ground = (ViewGroup) won.findViewById(R.id.iv_result_succeed).getParent();
        View close = ground.getChildAt(3);
        Screens.runClockUntil(close::isLaidOut, 2);
        assertNotNull(ground.getBackground());
        assertNotNull(((ImageView) won.findViewById(R.id.iv_result_succeed)).getDrawable());
        Screens.assertApart(ground.getChildAt(0), ground.getChildAt(1), ground.getChildAt(2), close,
                ground.getChildAt(4), ground.getChildAt(5), ground.getChildAt(6));
        // A finger on its close closes it and starts no other game: the coins stay.
        int coins = UserSession.getCoin();
        Screens.tap(close);
        assertFalse(won.isShowing());
        Screens.runClockFor(3);
        assertFalse(GameStateManager.getInstance().isPlaying());
        assertEquals(coins, UserSession.getCoin());
    }

    @Test
    public void opensAHeroRoomFromTheListAndPlaysIt() throws Exception {
        // The stand-in's room 103 is a hero room, with the doll's favourite button.
        HeroLiveActivity room = (HeroLiveActivity) enter(HERO_ROOM);
        assertNotNull(room.findViewById(R.id.favorView));
        // Its machine is free: a tap on start plays it.
        await(() -> GameStateManager.getInstance().getReadyState().isReady());
        assertTabsRead(room);
        closeGuide(room);
        Screens.tap(room.findViewById(R.id.im_start));
        await(() -> GameStateManager.getInstance().isPlaying());
        assertTrue(GameStateManager.getInstance().isPlayerMode());
        assertFalse(GameStateManager.getInstance().getOrderId().isEmpty());
    }

    @Test
    public void offersToHoldTheMachineWhenTheCoinsDoNotCoverAnotherGame() throws Exception {
        // A new player's coins cover two games of the hero room; the second one's result offers
        // to hold the machine while they top up.
        main = launch("hold-device");
        BaseLiveActivity room = enter(HERO_ROOM);
        await(() -> GameStateManager.getInstance().getReadyState().isReady());
        closeGuide(room);
        Dialog result = null;
        for (int played = 0; played < 2; played++) {
            if (result != null) {
                Screens.tap(result.findViewById(R.id.exit_button));
            }
            await(() -> "0".equals(room.findViewById(R.id.im_start).getTag()), 10);
            Screens.tap(room.findViewById(R.id.im_start));
            await(() -> GameStateManager.getInstance().isPlaying());
            Screens.tap(room.findViewById(R.id.claw));
            result = dialogShowing(R.id.iv_result_failed, 10);
        }
        View shown = result.getWindow().getDecorView();
        await(() -> Screens.shownText(shown, room.getString(R.string.machine_prepaid_phone)) != null);
        TextView hold = Screens.shownText(shown, room.getString(R.string.machine_prepaid_phone));
        assertNotNull(hold);
        Screens.tap(hold);
        // The top-up opens over the room, which the server keeps for the user: another player's start is refused.
        TextView kept = dialogShowing(R.id.hint_text, 5).findViewById(R.id.hint_text);
        await(() -> room.getString(R.string.stay_with_thrid_seconds).contentEquals(kept.getText()));
        assertEquals(room.getString(R.string.stay_with_thrid_seconds), kept.getText().toString());
        assertEquals(1, otherPhone("other-phone", "game/logic/start_v2", "id", String.valueOf(HERO_ROOM)).get("code").getAsInt());
    }

    @Test
    public void showsTheGamesResult() throws Exception {
        LiveActivity room = openRoom();
        startGame(room);
        dropClaw(room);
        // The claw was not steered over the doll: the game failed.
        Dialog result = dialogShowing(R.id.iv_result_failed, 10);
        assertNotNull(result);
        assertEquals(room.getString(R.string.use_time, 1), ((TextView) result.findViewById(R.id.use_time)).getText().toString());
        // Untouched, it counts down and closes, and the game is over.
        await(() -> !result.isShowing(), 12);
        assertFalse(result.isShowing());
        assertFalse(GameStateManager.getInstance().isGameActive());
    }

    @Test
    public void closesTheLostGamesResultWithoutANewGameOrOpensItsComplaintOrRecharge() throws Exception {
        // Another phone's guest plays these games in the Brown Bear room, so the other tests'
        // guest and room count none of them.
        deviceId = "lost-games-device";
        LiveActivity room = openRoom(101);
        startGame(room);
        dropClaw(room);
        Dialog result = dialogShowing(R.id.iv_result_failed, 10);
        // The user complains about the game: its complaint screen opens.
        Screens.tap(Screens.shownText(result.getWindow().getDecorView(), room.getString(R.string.game_complain)));
        assertNotNull(Screens.startedSoFar(GameComplainActivity.class));
        // Closed, the result starts no other game: the coins stay.
        int coins = UserSession.getCoin();
        Screens.tap(result.findViewById(R.id.exit_button));
        assertFalse(result.isShowing());
        Screens.runClockFor(3);
        assertFalse(GameStateManager.getInstance().isPlaying());
        assertEquals(coins, UserSession.getCoin());
        // The next lost game's result takes the user to recharge.
        startGame(room);
        Screens.tap(room.findViewById(R.id.claw));
        Dialog next = dialogShowing(R.id.iv_result_failed, 10);
        Screens.tap(Screens.shownText(next.getWindow().getDecorView(), room.getString(R.string.live_dialog_catch_ww_go_recharge)));
        assertNotNull(Screens.startedSoFar(RechargeActivity.class));
    }

    @Test
    public void joinsTheRoomAndCountsItsViewers() throws Exception {
        LiveActivity room = openRoom();
        TextView viewers = room.findViewById(R.id.net_status_tv);
        // This phone is the room's one member on the game server.
        await(() -> room.getString(R.string.audience_list_onlookers, 1).contentEquals(viewers.getText()));
        assertEquals(room.getString(R.string.audience_list_onlookers, 1), viewers.getText().toString());
    }

    @Test
    public void listsTheRoomsWatchers() throws Exception {
        // Leo watches the room from another phone before this user comes in.
        try (Socket leo = watch(ROOM, LEO)) {
            LiveActivity room = openRoom();
            RecyclerView list = room.findViewById(R.id.live_recycler_view_users);
            ViewerAdapter viewers = (ViewerAdapter) list.getAdapter();
            // Both watchers are listed, and stay through the list's refresh every ten seconds.
            await(() -> false, 12);
            Set<Integer> uids = new HashSet<>();
            for (User viewer : viewers.getData()) {
                uids.add(viewer.uid);
            }
            assertEquals(new HashSet<>(Arrays.asList(UserSession.getUid(), LEO)), uids);
        }
    }

    @Test
    public void chatsAHotWordIntoTheRoom() throws Exception {
        LiveActivity room = openRoom();
        closeGuide(room);
        Screens.tap(room.findViewById(R.id.im_chat));
        RecyclerView words = (RecyclerView) Screens.inDialog(R.id.recycler_view);
        await(() -> words.getChildCount() > 1);
        // The words are dark on a light ground of the sheet's own, not on the dimmed room.
        View sheet = (View) words.getParent();
        assertTrue(sheet.getBackground() instanceof ColorDrawable && Color.luminance(((ColorDrawable) sheet.getBackground()).getColor()) > 0.5f);
        assertTrue(Color.luminance(((TextView) word(words.getChildAt(0))).getCurrentTextColor()) < 0.5f);
        // Each of the server's hot words lies apart and takes its own tap: the second, sent and heard back from the room.
        Screens.assertApart(word(words.getChildAt(0)), word(words.getChildAt(1)));
        Screens.tap(word(words.getChildAt(1)));
        View danmaku = room.findViewById(R.id.live_simpleDanmakuView);
        await(() -> hasText(danmaku, "Nice catch!"));
        assertTrue(hasText(danmaku, "Nice catch!"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesTheRoom() throws Exception {
        LiveActivity room = openRoom();
        room.findViewById(R.id.img_share).performClick();
        Dialog share = dialogShowing(android.R.id.content, 5);
        assertTrue(share.isShowing());
        assertTrue(hasText(share.getWindow().getDecorView(), room.getString(R.string.share_describe)));
        // Each channel's name reads on one line, once the dialog is laid out.
        Screens.runClockUntil(share.getWindow().getDecorView()::isLaidOut, 2);
        Screens.drawFrames(share.getWindow().getDecorView());
        assertEquals(1, Screens.shownText(share.getWindow().getDecorView(), "Moments").getLineCount());
    }

    @Test
    public void opensAChattersCard() throws Exception {
        // Mia, logged in on this phone, caught two dolls in another room before coming in.
        SessionUser.keepMobileLogin("13800000001");
        SessionUser.playUntilCaught(102);
        SessionUser.playUntilCaught(102);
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
        // Their card counts the two dolls.
        TextView prizes = card.findViewById(R.id.card_displayid);
        await(() -> "2".contentEquals(prizes.getText()));
        assertEquals("2", prizes.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportsAViewerFromTheirCard() throws Exception {
        // A phone of its own, whose guest's coins cover the game below.
        deviceId = "viewer-device";
        // Leo watches room 102 from his own phone, so he is among its viewers.
        try (Socket leo = watch(102, LEO)) {
            LiveActivity room = openRoom(102);
            // The room's first-visit guide covers it until the user has read it.
            assertTrue(Screens.shows(room, "Got it"));
            Screens.tap(room, "Got it");
            RecyclerView viewers = room.findViewById(R.id.live_recycler_view_users);
            View[] watcher = new View[1];
            await(() -> (watcher[0] = viewer(viewers, "Leo")) != null);
            // Leo's avatar shows his portrait (the stand-in's is of one colour).
            ImageView avatar = watcher[0].findViewById(R.id.avatar_iv);
            await(() -> Screens.pictureColour(avatar) == 0xff2e86ab);
            assertEquals(0xff2e86ab, Screens.pictureColour(avatar));
            // Each avatar takes a finger, beside the count of watchers and apart from the player's name.
            float finger = 48 * room.getResources().getDisplayMetrics().density;
            assertTrue(watcher[0].getWidth() >= finger && watcher[0].getHeight() >= finger);
            Screens.assertApart(watcher[0], room.findViewById(R.id.net_status_tv), room.findViewById(R.id.name_tv), room.findViewById(R.id.btn_close));
            Screens.tap(watcher[0]);
            Dialog card = dialogShowing(R.id.profile_username, 5);
            View shown = card.getWindow().getDecorView();
            await(() -> textView(shown, "Leo") != null);
            // The card shows Leo's name, rank and prizes, its report control and display-case action,
            // each in a place of its own.
            Screens.assertApart(card.findViewById(R.id.profile_username), card.findViewById(R.id.tv_rank),
                    card.findViewById(R.id.card_displayid), card.findViewById(R.id.no_reward_text),
                    textView(shown, room.getString(R.string.report_title)),
                    textView(shown, room.getString(R.string.user_card_display_case)));
            Screens.tap(textView(shown, room.getString(R.string.report_title)));
            Dialog report = dialogShowing(R.id.report_type_abuse, 5);
            assertNotNull(report);
            // The user cancels the report; a finger on the card's display-case action opens Leo's display case.
            Screens.tap(report.findViewById(R.id.cancel));
            Screens.tap(textView(shown, room.getString(R.string.user_card_display_case)));
            Intent displayCase = Screens.started(DisplayActivity.class);
            assertNotNull(displayCase);
            assertEquals(LEO, ((DisplayTransBean) displayCase.getSerializableExtra(DisplayActivity.EXTRA_DISPLAY_BEAN)).uid);
            // The user comes back (Leo's portrait now at hand at once) and plays a game, whose experience the
            // strip's refresh brings: each avatar is drawn whole, and a finger on the player's opens their own card.
            leaveRoom();
            LiveActivity again = openRoom(102);
            startGame(again);
            dropClaw(again);
            await(() -> false, 12);
            RecyclerView strip = again.findViewById(R.id.live_recycler_view_users);
            String me = UserSession.getUser().getNickname();
            assertTrue(viewer(strip, "Leo").getHeight() >= finger && viewer(strip, me).getHeight() >= finger);
            Screens.tap(viewer(strip, me));
            View mine = dialogShowing(R.id.profile_username, 5).getWindow().getDecorView();
            await(() -> textView(mine, me) != null);
            assertNotNull(textView(mine, me));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAWatcherEachGamesOwnResultInTheSeason() throws Exception {
        // In the Christmas season, Leo, who took part in it, and another phone's player are in room 102, one of its rooms.
        api.christmas(true);
        deviceId = "season-device";
        String other = "season-player";
        int uid = otherPhone(other, "user/info/get").getAsJsonObject("data").get("uid").getAsInt();
        String[] iot = System.getProperty(ServerConfig.IOT_SETTING).split(":");
        try (Socket leo = watch(102, LEO); Socket gateway = watch(102, uid); Socket operate = new Socket(iot[0], Integer.parseInt(iot[1]))) {
            LiveActivity room = openRoom(102);
            // Leo's avatar wears the season's hat.
            View[] watcher = new View[1];
            await(() -> (watcher[0] = viewer(room.findViewById(R.id.live_recycler_view_users), "Leo")) != null
                    && Screens.shownOnScreen(watcher[0].findViewById(R.id.christmas_hat_iv)) != null);
            Rect hat = Screens.shownOnScreen(watcher[0].findViewById(R.id.christmas_hat_iv));
            assertNotNull(hat);
            assertTrue(Screens.shownOnScreen(watcher[0].findViewById(R.id.avatar_iv)).contains(hat));
            // The other player catches: one Christmas result, the catcher's and the doll's names apart and readable on its ground.
            String caught = play(other, uid, operate, GameClass.DirectionType.UP, GameClass.DirectionType.RIGHT);
            Dialog christmas = dialogShowing(R.id.player_name_tv, 10);
            Screens.runClockFor(1);
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.player_name_tv) != null).count());
            TextView catcher = christmas.findViewById(R.id.player_name_tv);
            TextView doll = christmas.findViewById(R.id.name_tv);
            assertEquals("Player" + uid, catcher.getText().toString());
            assertEquals("Hug Rabbit", doll.getText().toString());
            Screens.assertApart(catcher, doll);
            ViewGroup strip = (ViewGroup) christmas.findViewById(R.id.opening_layout).getParent();
            int ground = ((ColorDrawable) strip.getBackground()).getColor();
            assertTrue(ColorUtils.calculateContrast(catcher.getCurrentTextColor(), ground) >= 4.5);
            assertTrue(ColorUtils.calculateContrast(doll.getCurrentTextColor(), ground) >= 4.5);
            // The doll comes out to the success picture, each in sight; a finger on the close control's picture closes it.
            Screens.runClockUntil(christmas.findViewById(R.id.result_layout)::isShown, 8);
            ImageView picture = christmas.findViewById(R.id.dialog_result_trigger_iv);
            Screens.assertApart(picture, christmas.findViewById(R.id.dialog_result_img));
            assertEquals(0xfff4a6c1, Screens.pictureColour(picture));
            ImageView close = (ImageView) strip.getChildAt(0);
            assertNotNull(close.getDrawable());
            Screens.tap(close);
            assertFalse(christmas.isShowing());
            otherPhone(other, "game/logic/result", "orderId", caught);
            // The other player misses: the failure alone, not the last game's catch again.
            String missed = play(other, uid, operate);
            Dialog failure = dialogShowing(R.id.result_image, 10);
            Screens.runClockFor(1);
            assertTrue(failure.isShowing());
            assertNull(Screens.shownInDialog(R.id.player_name_tv));
            otherPhone(other, "game/logic/result", "orderId", missed);
        } finally {
            api.christmas(false);
        }
    }

    /**
     * Another phone's game in room 102, played over the game server's operate socket as the app plays it: started,
     * the claw moved by the presses and dropped; its order id, by which the phone asks its end once the result is out.
     */
    private static String play(String deviceId, int uid, Socket operate, GameClass.DirectionType... presses) throws IOException {
        String orderId = otherPhone(deviceId, "game/logic/start_v2", "id", "102").getAsJsonObject("data").get("orderId").getAsString();
        operate(operate, 2001, "", new LoginReq.LoginReqBuilder().setUid(uid).build().encode());
        for (GameClass.DirectionType press : presses) {
            operate(operate, 4001, orderId, GameClass.Op.newBuilder().setAction(GameClass.ActionType.PRESS).setDirection(press).build().toByteArray());
        }
        operate(operate, 4001, orderId, GameClass.Op.newBuilder().setAction(GameClass.ActionType.CLICK)
                .setDirection(GameClass.DirectionType.CATCH).build().toByteArray());
        return orderId;
    }

    /** An operate frame: [length, little-endian] and the packet. */
    private static void operate(Socket phone, int type, String gameId, byte[] data) throws IOException {
        byte[] packet = PacketClass.Packet.newBuilder().setType(type).setGameId(gameId).setData(ByteString.copyFrom(data)).build().toByteArray();
        phone.getOutputStream().write(ByteBuffer.allocate(4 + packet.length).order(ByteOrder.LITTLE_ENDIAN).putInt(packet.length).put(packet).array());
    }

    @Test
    public void topsUpInTheRoom() throws Exception {
        LiveActivity room = openRoom();
        room.findViewById(R.id.recharge_btn).performClick();
        await(() -> hasFragment(room, RechargeDialog.class));
        assertTrue(hasFragment(room, RechargeDialog.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheRoomsDollPage() throws Exception {
        LiveActivity room = openRoom();
        ViewPager pages = room.findViewById(R.id.viewPager);
        // The doll's details, then the room's recent catches.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(room.getString(R.string.activity_doll_detail), pages.getAdapter().getPageTitle(0).toString());
        assertEquals(room.getString(R.string.live_recent_catch_result), pages.getAdapter().getPageTitle(1).toString());
        // The details show the doll's picture (the stand-in's is of one colour).
        await(() -> room.findViewById(R.id.iv_icon) != null && Screens.pictureColour(room.findViewById(R.id.iv_icon)) == 0xff6a994e);
        assertEquals(0xff6a994e, Screens.pictureColour(room.findViewById(R.id.iv_icon)));
        // A finger drags up from the idle room's video to the doll page, and brings the room back by the page's
        // button and by a pull down at the page's top; a sideways slide still clears the screen.
        View pageSwitch = room.findViewById(R.id.frame);
        View video = room.findViewById(R.id.video_layer);
        closeGuide(room);
        drag(video, 0, -200);
        assertEquals(pageSwitch.getHeight(), pageSwitch.getScrollY());
        // The page's tabs stand at its top, under only the tab strip's 1dp anchor, and their labels read.
        int tabsAt = Screens.shownOnScreen(room.findViewById(R.id.tabStrip)).top;
        assertTrue(tabsAt - Screens.shownOnScreen(room.findViewById(R.id.frame_container_layout)).top <= room.findViewById(R.id.view).getHeight());
        assertTabsRead(room);
        Screens.tap(room.findViewById(R.id.btn_switch));
        Screens.drawFrames(video.getRootView());
        assertEquals(0, pageSwitch.getScrollY());
        drag(video, 0, -200);
        drag(room.findViewById(R.id.jns_scrollview), 0, 200);
        assertEquals(0, pageSwitch.getScrollY());
        drag(video, 200, 0);
        assertEquals(View.VISIBLE, room.findViewById(R.id.btn_recover_screen).getVisibility());
    }

    /** The doll page's tab labels, the chosen and the other, read at least 4.5:1 on the room's ground. */
    private static void assertTabsRead(Activity room) {
        View tabs = room.findViewById(R.id.tabStrip);
        int ground = ((ColorDrawable) ((View) room.findViewById(R.id.frame).getParent()).getBackground()).getColor();
        for (int title : new int[] {R.string.activity_doll_detail, R.string.live_recent_catch_result}) {
            assertTrue(ColorUtils.calculateContrast(Screens.shownText(tabs, room.getString(title)).getCurrentTextColor(), ground) >= 4.5);
        }
    }

    /** A finger put down in the middle of the shown view, moved by (dx, dy) in ten steps and lifted. */
    static void drag(View from, float dx, float dy) {
        Rect at = new Rect();
        from.getGlobalVisibleRect(at);
        View window = from.getRootView();
        float x = at.centerX();
        float y = at.centerY();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * step, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        await(() -> false, 1);
        Screens.drawFrames(window);
    }

    private LiveActivity openRoom() throws Exception {
        return openRoom(ROOM);
    }

    /** Starts the app from the launcher, unless it runs, and taps the room in the home list. */
    LiveActivity openRoom(int id) throws Exception {
        return (LiveActivity) enter(id);
    }

    private BaseLiveActivity enter(int id) throws Exception {
        main = main != null ? main : launch(deviceId);
        Intent room = tapRoom(main.get(), id);
        screen = open(main, Class.forName(room.getComponent().getClassName()).asSubclass(BaseLiveActivity.class), room);
        // The room drops the game sockets as it opens; they connect again and the room is joined.
        await(LiveRoomTest::socketsConnected, 10);
        await(() -> false, 1);
        return screen.get();
    }

    /** Another phone logged in as the user on the game server's gateway, watching the room. */
    static Socket watch(int roomId, int uid) throws IOException {
        String[] gateway = System.getProperty(ServerConfig.GATEWAY_SETTING).split(":");
        Socket phone = new Socket(gateway[0], Integer.parseInt(gateway[1]));
        send(phone, "Gateway.Login.Req", new LoginReq.LoginReqBuilder().setUid(uid).build().encode());
        send(phone, "Gateway.RoomJoin.Req", new RoomJoinReq.Builder().setRoomId(roomId).build().encode());
        return phone;
    }

    /** A gateway frame: [length][sequence][type][crc32] and the message. */
    private static void send(Socket phone, String type, byte[] message) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(message);
        ByteBuffer frame = ByteBuffer.allocate(16 + message.length);
        frame.putInt(12 + message.length).putInt(0).putInt(Protocol.typeId(type)).putInt((int) crc.getValue()).put(message);
        phone.getOutputStream().write(frame.array());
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

    /** The user taps away the camera guide that a room shows a new player once its cameras are ready. */
    public static void closeGuide(Activity room) {
        await(() -> room.findViewById(R.id.iv_known) != null, 2);
        if (Screens.shows(room, "Got it")) {
            Screens.tap(room, "Got it");
        }
    }

    /** Taps the control once the screen has bound it (a frame after it shows). */
    static void tap(View control) {
        await(control::hasOnClickListeners, 2);
        control.performClick();
    }

    /**
     * The user taps away the camera guide the room shows at its first game, and drops the claw
     * with a finger on the operate pad's Catch.
     */
    private static void dropClaw(LiveActivity room) {
        closeGuide(room);
        Screens.tap(room.findViewById(R.id.claw));
    }

    /** Holds an arrow for a moment, as a finger does: a touch at its centre through the window. */
    private static void press(View arrow) {
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        float x = at[0] + arrow.getWidth() / 2f;
        float y = at[1] + arrow.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        arrow.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        await(() -> false, 1);
        arrow.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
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

    /** The laid-out avatar of the viewer of this name in the room's viewer list, or null. */
    private static View viewer(RecyclerView viewers, String nickname) {
        List<User> users = ((ViewerAdapter) viewers.getAdapter()).getData();
        for (int i = 0; i < users.size(); i++) {
            RecyclerView.ViewHolder holder = viewers.findViewHolderForAdapterPosition(i);
            if (nickname.equals(users.get(i).nickname) && holder != null) {
                return holder.itemView;
            }
        }
        return null;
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

    /** The dialog on top that shows the view, once one does (within the seconds given); else null. */
    static Dialog dialogShowing(int id, int seconds) {
        Dialog[] shown = new Dialog[1];
        await(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; shown[0] == null && i >= 0; i--) {
                shown[0] = dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null ? dialogs.get(i) : null;
            }
            return shown[0] != null;
        }, seconds);
        return shown[0];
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
