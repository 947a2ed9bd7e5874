package com.cymevio.claw.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.main.MainActivity;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * A guest's start of the app on a phone: the stand-ins run, the device logs in as the splash logs
 * it in, and the main screen starts under the app's MainApplication (after what the test makes
 * happen on the server before the user looks). The user taps with a finger:
 * a touch goes to the window, which hands it to whatever view is there; the screens the app
 * starts are opened as the system opens them.
 */
@Config(qualifiers = "w360dp-h780dp")
public abstract class GuestOnMainScreen extends StandInServers {
    private static int starts;
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> main;

    @Before
    public void logIn() throws Exception {
        String device = "guest-" + ++starts;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        SessionUser.keepGuestLogin(device);
    }

    /** The app closes as on a phone, so that what its screen left in the app's singletons goes. */
    @After
    public void closeApp() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Starts the main screen, as the splash does once the device is logged in, and closes the update it offers. */
    protected void startMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.closeUpdate(main);
        runClockUntil(() -> false, 1);
    }

    /** Starts the main screen and opens its profile tab. */
    protected void openProfileTab() {
        startMainScreen();
        tap(main.get().findViewById(R.id.layout_bottom_btn_person));
    }

    /** Taps the view showing this text on the screen. */
    public static void tap(Activity screen, String text) {
        tap(shownText(screen.getWindow().getDecorView(), text));
    }

    /** Taps the middle of the view, after scrolling it into sight as the user does. */
    public static void tap(View view) {
        runClockUntil(view::isLaidOut, 2);
        // The phone draws the window's frames, which move its scrolls on to where they end.
        View window = view.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        runClockUntil(() -> false, 1);
    }

    /** The user as the server has them; null when the server refuses. */
    public static User serverUser() {
        User[] user = new User[1];
        boolean[] done = new boolean[1];
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                user[0] = data;
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                done[0] = true;
            }
        });
        // The answer comes on the main thread, after the frames the screens are waiting for.
        runClockUntil(() -> done[0], 5);
        return user[0];
    }

    /** Whether the screen shows this text, once it does (five seconds at most). */
    public static boolean shows(Activity screen, String text) {
        runClockUntil(() -> shownText(screen.getWindow().getDecorView(), text) != null, 5);
        return shownText(screen.getWindow().getDecorView(), text) != null;
    }

    /** The shown view whose text this is, or null. */
    public static TextView shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of this id in the dialog shown last that has one, once one does. */
    public static View inDialog(int id) {
        View[] found = new View[1];
        runClockUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog.findViewById(id);
                }
            }
            return found[0] != null;
        }, 10);
        return found[0];
    }

    /** The screen of this class the app started, opened as the system opens it. */
    public <T extends Activity> T opened(Class<T> screen) {
        Intent[] intent = new Intent[1];
        runClockUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    intent[0] = next;
                }
            }
            return intent[0] != null;
        }, 10);
        if (intent[0] == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        T opened = Robolectric.buildActivity(screen, intent[0]).setup().get();
        runClockUntil(() -> false, 1);
        return opened;
    }

    /** Runs the app's clock, as time passes on a phone, until done holds (the seconds at most). */
    public static void runClockUntil(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The servers' answers come on other threads, in the machine's time.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
