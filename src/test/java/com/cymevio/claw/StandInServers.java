package com.cymevio.claw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import gameserver.GameSocketServer;

/**
 * Base of the tests of the app under its MainApplication: the API and game socket stand-ins run
 * before the app starts, as on a phone, since MainApplication reads their settings, and stop after
 * the class. launch and tapRoom take the user from the launcher to a room, as a phone's user goes.
 */
public abstract class StandInServers {
    /** The API stand-in, whose staff's view of what users sent a test may read. */
    protected static ApiServer api;
    private static GameSocketServer game;

    @BeforeClass
    public static void startServers() throws Exception {
        api = ApiServer.start();
        game = GameSocketServer.start();
    }

    @AfterClass
    public static void stopServers() {
        api.stop();
        game.stop();
    }

    /**
     * Starts the app from its launcher on a phone of this device id, the user allowing what it asks
     * for, and skips the splash once the guest login is in: the main screen it opens, once the user
     * has closed the update it offers.
     */
    protected static ActivityController<MainActivity> launch(String deviceId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash logs the phone in as a guest; the user skips the rest of it.
        for (int i = 0; i < 500 && TextUtils.isEmpty(UserSession.getToken()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(10);
        }
        splash.get().findViewById(R.id.skip_btn).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        Screens.closeUpdate(main);
        return main;
    }

    /**
     * Opens the home list's tabs one by one until one lists the room, taps the room there, and
     * returns the screen the app starts for it.
     */
    protected static Intent tapRoom(MainActivity main, int roomId) throws InterruptedException {
        // The home tab shows the server's tabs, a list of rooms each.
        ViewGroup[] home = new ViewGroup[2];
        runApp(() -> (home[0] = main.findViewById(R.id.tabLayout)) != null && (home[1] = main.findViewById(R.id.room_viewPager))
                .getChildCount() > 0 && home[1].getChildCount() == ((ViewGroup) home[0].getChildAt(0)).getChildCount(), 10);
        ViewGroup tabs = (ViewGroup) home[0].getChildAt(0);
        View[] row = new View[1];
        for (int tab = 0; row[0] == null && tab < tabs.getChildCount(); tab++) {
            tabs.getChildAt(tab).performClick();
            runApp(() -> (row[0] = row(home[1], roomId)) != null, 5);
        }
        // The user closes what the main screen pops up: the daily sign-in, the ad, a level's popup.
        View[] close = new View[1];
        for (int i = 0; i < 5; i++) {
            runApp(() -> (close[0] = closeOf(ShadowDialog.getLatestDialog())) != null, 3);
            if (close[0] == null) {
                break;
            }
            close[0].performClick();
        }
        RecyclerView list = (RecyclerView) row[0].getParent();
        float x = row[0].getLeft() + row[0].getWidth() / 2f;
        float y = row[0].getTop() + row[0].getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent[] room = new Intent[1];
        runApp(() -> (room[0] = shadowOf(main).getNextStartedActivity()) != null, 5);
        return room[0];
    }

    /**
     * Another phone's call to the API stand-in, its guest of this device id logged in: posts the
     * path with the parameters (name, value, ...) and returns the answer (code, message, data).
     */
    protected static JsonObject otherPhone(String deviceId, String path, String... params) throws IOException {
        JsonObject login = post("", "grant/auth/login/no_register", "deviceId", deviceId);
        return post(login.getAsJsonObject("data").get("token").getAsString(), path, params);
    }

    private static JsonObject post(String token, String path, String... params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i > 0 ? "&" : "").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection call = (HttpURLConnection) new URL(api.getUrl() + path).openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("token", token);
        call.setDoOutput(true);
        try (OutputStream out = call.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Opens the screen the app started, over the main screen, as a phone does. */
    protected static <T extends Activity> ActivityController<T> open(ActivityController<MainActivity> main,
                                                                   Class<T> type, Intent intent) {
        main.pause();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        main.stop();
        return screen;
    }

    /** The close button of the popup, once it shows, else null. */
    private static View closeOf(Dialog popup) {
        for (int close : new int[]{R.id.close_button, R.id.img_close, R.id.close_iv}) {
            if (popup != null && popup.isShowing() && popup.findViewById(close) != null) {
                return popup.findViewById(close);
            }
        }
        return null;
    }

    /** The laid-out row of the room in a list under the view, or null. */
    protected static View row(View view, int roomId) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            RecyclerView list = (RecyclerView) view;
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount());
                Object item = adapter.getData().get(i);
                if (item instanceof Room && ((Room) item).id == roomId && holder != null && holder.itemView.getHeight() > 0) {
                    return holder.itemView;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), roomId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the app's clock, as time passes on a phone, until done holds (at most the seconds given). */
    protected static void runApp(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
