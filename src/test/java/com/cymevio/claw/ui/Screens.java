package com.cymevio.claw.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.update.UpdateActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's way through the app's screens: time passes as on a phone, and the screens the app
 * starts are opened as the phone would open them.
 */
public final class Screens {
    private Screens() {
    }

    /** The logged-in user's main screen, its frames coming with the clock as on a phone. */
    public static ActivityController<MainActivity> main() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The logged-in user's main screen on its profile tab. */
    public static ActivityController<MainActivity> profileTab() {
        ActivityController<MainActivity> main = main();
        main.get().findViewById(R.id.layout_bottom_btn_person).performClick();
        runClockUntil(() -> false, 1);
        return main;
    }

    /**
     * Closes the update screen the main screen opens at start (the stand-in offers a newer
     * version), and comes back to the main screen as a phone resumes it.
     */
    public static void closeUpdate(ActivityController<MainActivity> main) {
        UpdateActivity update = opened(UpdateActivity.class);
        main.pause();
        update.findViewById(R.id.btn_close).performClick();
        main.resume();
    }

    /** Runs the app's clock, as time passes on a phone, until done holds (ten seconds at most). */
    public static void runClockUntil(BooleanSupplier done) {
        runClockUntil(done, 10);
    }

    public static void runClockUntil(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the screen of this class once the app starts it (null if it starts none in ten seconds). */
    public static <T extends Activity> T opened(Class<T> screen) {
        Intent[] intent = new Intent[1];
        runClockUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    intent[0] = next;
                }
            }
            return intent[0] != null;
        });
        return intent[0] == null ? null : Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /** Taps the view with a finger: a touch down and up at its centre, through its window. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view under the root that shows the text, or null. */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of a shown dialog, or null. */
    public static View inDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }
}
