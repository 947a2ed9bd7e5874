package com.cymevio.claw.ui.main;

import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.runClockFor;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shownInDialog;
import static com.cymevio.claw.ui.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.ShadowDeviceMediaPlayer;
import com.cymevio.claw.ui.live.ShadowGifInfoHandle;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.live.normal.LiveRoomTest;
import com.cymevio.claw.ui.web.BrowserActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen of a logged-in user. Its centre button asks the server for a free room a
 * second after the tap and enters it; when every room is busy it shows the busy notice instead.
 * A game left running when the app stopped is taken up again on the next start.
 * The start-up popups come one at a time: the server's popup ad waits for the daily sign-in to
 * close, its tap opens its link, and the level and bind popups follow. The first-recharge
 * link reaches the running main screen. The update the server offers comes before the popups.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GuestOnMainScreen {
    /** A second main screen, made when the system would not hand an intent to the running one. */
    private ActivityController<MainActivity> second;
    /** The room the app opens again for a game left running. */
    private ActivityController<LiveActivity> restored;

    /** The second screen closes as on a phone, so that what it left in the app's singletons is released. */
    @After
    public void tearDown() {
        if (second != null) {
            second.pause().stop().destroy();
        }
        if (restored != null) {
            restored.pause().stop().destroy();
            GameStateManager.getInstance().reset();
        }
    }

    @Test
    public void centreButtonEntersAFreeRoomOrSaysAllAreBusy() throws Exception {
        main = Screens.main();
        // Another player starts a game in the home list's first room while the user looks at it:
        // the list shows it playing, and the centre button passes it by.
        View[] first = new View[1];
        runClockUntil(() -> (first[0] = row(main.get().findViewById(R.id.room_viewPager), 101)) != null);
        assertNotNull(Screens.shownText(first[0], app.getString(R.string.room_status_idle)));
        otherPhone("other-phone", "game/logic/start_v2", "id", "101");
        String playing = app.getString(R.string.room_status_busy);
        runClockUntil(() -> Screens.shownText(row(main.get().findViewById(R.id.room_viewPager), 101), playing) != null);
        assertNotNull(Screens.shownText(row(main.get().findViewById(R.id.room_viewPager), 101), playing));
        shadowOf(app).clearNextStartedActivities();

        main.get().findViewById(R.id.btn_start).performClick();
        Intent room = started(LiveActivity.class);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getStringExtra("room_info").contains("\"id\":102"));

        // Other players take every free room.
        for (int rid : new int[]{102, 103, 104, 105}) {
            SessionUser.startGame(rid);
        }
        main.get().findViewById(R.id.btn_start).performClick();
        runClockUntil(this::busyShown);
        assertTrue(busyShown());
    }

    @Test
    @Config(shadows = {ShadowDeviceMediaPlayer.class, ShadowGifInfoHandle.class})
    public void gameLeftRunningIsTakenUpOnTheNextStart() {
        String orderId = SessionUser.startGame(102).get("orderId").getAsString();
        GameSettings.getCurrent().setCrashRoomId("crash_room_id", 102);
        main = Screens.main();
        Intent intent = started(LiveActivity.class);
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("room_info").contains("\"id\":102"));
        assertEquals(0, GameSettings.getCurrent().getInt("crash_room_id", 0));
        restored = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        // The user taps start once the cameras are ready: the running game comes back, and the room shows its player.
        runClockUntil(() -> "0".equals(restored.get().findViewById(R.id.im_start).getTag()));
        LiveRoomTest.closeGuide(restored.get());
        Screens.tap(restored.get().findViewById(R.id.im_start));
        runClockUntil(() -> GameStateManager.getInstance().isPlayerMode() && GameStateManager.getInstance().isPlaying());
        assertTrue(Screens.shows(restored.get(), UserSession.getUser().getNickname()));
        assertEquals(orderId, GameStateManager.getInstance().getOrderId());
        assertEquals(View.VISIBLE, restored.get().findViewById(R.id.game_operate_view).getVisibility());
    }

    @Test
    public void startUpPopupsComeInTurnAndTheAdOpensItsLink() {
        // The user started the app before, so the prompt to bind the account is due.
        AppConfig.getInstance().setBindFirstTag(false);
        // The update the server offers comes first; the user closes it.
        startMainScreen();
        // The daily sign-in comes first; the user closes it.
        View close = inDialog(R.id.close_button);
        // The rest of the start-up, the ad's loading too, runs while the user looks at it.
        runClockFor(10);
        assertNull(shownInDialog(R.id.main_deploy_iv));
        close.performClick();

        View ad = inDialog(R.id.main_deploy_iv);
        shadowOf(app).clearNextStartedActivities();
        Screens.tap(ad);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("cymevio://app/live?rid=105", page.getStringExtra("url"));

        // The server's one start-up ad was the popup slot's own; the level popup follows it.
        runClockUntil(() -> shownInDialog(R.id.close_iv) != null);
        // It shows the user's level and, apart from it, their experience.
        View grade = shownInDialog(R.id.grade_tv), exp = shownInDialog(R.id.exp_tv);
        Screens.assertApart(grade, exp);
        assertTrue(exp.getX() > grade.getRight());
        shownInDialog(R.id.close_iv).performClick();
        // Then the prompt to bind the account.
        runClockUntil(() -> dialogShows(app.getString(R.string.bind_confirm_dialog_title)));
        assertTrue(dialogShows(app.getString(R.string.bind_confirm_dialog_title)));
    }

    @Test
    public void firstRechargeLinkShowsTheOfferOnTheRunningMainScreen() throws Exception {
        // The daily sign-in, after the update the user closes, stays open, which holds the start-up offer back.
        startMainScreen();
        inDialog(R.id.close_button);
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SchemeHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/first/recharge"))).create();
        Intent link = shadowOf(app).getNextStartedActivity();
        // The system's part, which the host leaves out: a single-task screen gets the intent
        // (onNewIntent between pause and resume); else a new screen starts with it.
        if (launchMode(link) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            main.pause().newIntent(link).resume();
        } else {
            second = Robolectric.buildActivity(MainActivity.class, link).setup();
        }
        assertNotNull(inDialog(R.id.btn_alipay));
    }

    static int launchMode(Intent intent) throws Exception {
        return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
    }

    private static boolean dialogShows(String text) {
        ArrayList<View> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        return !found.isEmpty();
    }

    private boolean busyShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (dialog.isShowing() && content instanceof TextView
                    && app.getString(R.string.busy_tips).contentEquals(((TextView) content).getText())) {
                return true;
            }
        }
        return false;
    }
}
