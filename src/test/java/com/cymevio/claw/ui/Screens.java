package com.cymevio.claw.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.update.UpdateActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's way through the app's screens: time passes as on a phone, the user taps with a finger
 * (a touch goes to the window, which hands it to whatever view is there), and the screens the app
 * starts are opened as the phone would open them.
 */
public final class Screens {
    private Screens() {
    }

    /** Frames come with the app's clock, as on a phone, so that endless animations do not spin the looper. */
    public static void framesComeWithTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** The logged-in user's main screen, its frames coming with the clock as on a phone. */
    public static ActivityController<MainActivity> main() {
        framesComeWithTheClock();
        return Robolectric.buildActivity(MainActivity.class).setup();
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

    /** Runs the app's clock for the seconds, as time passes on a phone. */
    public static void runClockFor(int seconds) {
        runClock(() -> false, seconds, Instant.now());
    }

    /** Runs the app's clock, as time passes on a phone, until done holds (ten seconds at most). */
    public static void runClockUntil(BooleanSupplier done) {
        runClockUntil(done, 10);
    }

    /**
     * Runs the app's clock, as time passes on a phone, until done holds: the seconds at most, but
     * no less long in the machine's time, in which the servers answer on other threads.
     */
    public static void runClockUntil(BooleanSupplier done, int seconds) {
        runClock(done, seconds, Instant.now().plusSeconds(seconds));
    }

    private static void runClock(BooleanSupplier done, int seconds, Instant notBefore) {
        for (int i = 0; !done.getAsBoolean() && (i < seconds * 10 || Instant.now().isBefore(notBefore)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The last start of the screen of this class the app asked for since the last look, or null. */
    public static Intent startedSoFar(Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** The start of the screen of this class the app asked for (null if it asks for none in ten seconds). */
    public static Intent started(Class<? extends Activity> screen) {
        Intent[] intent = new Intent[1];
        runClockUntil(() -> (intent[0] = startedSoFar(screen)) != null);
        return intent[0];
    }

    /** The screen of this class the app started, opened as the system opens it. */
    public static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = started(screen);
        if (intent == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        runClockFor(1);
        return opened;
    }

    /** Taps the view showing this text on the screen. */
    public static void tap(Activity screen, String text) {
        tap(shownText(screen.getWindow().getDecorView(), text));
    }

    /** Taps the middle of the view, after scrolling it into sight as the user does. */
    public static void tap(View view) {
        runClockUntil(view::isLaidOut, 2);
        View window = view.getRootView();
        drawFrames(window);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** Taps the window at this point. */
    public static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        runClockFor(1);
    }

    /** The phone draws the window's frames, which move its scrolls on to where they end; the picture drawn. */
    public static Bitmap drawFrames(View window) {
        Bitmap drawn = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        return drawn;
    }

    /** Where the shown view lies on the screen, or null unless it lies there whole, with a size. */
    public static Rect shownOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect lies = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        return view.isShown() && !lies.isEmpty() && new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(lies) ? lies : null;
    }

    /** Each view lies shown whole on the screen, with a size, where none of the others lies. */
    public static void assertApart(View... views) {
        List<Rect> places = new ArrayList<>();
        for (View view : views) {
            Rect place = shownOnScreen(view);
            assertNotNull(place);
            for (Rect other : places) {
                assertFalse(Rect.intersects(place, other));
            }
            places.add(place);
        }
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

    /** The view of this id in the dialog shown last that has one, or null. */
    public static View shownInDialog(int id) {
        View found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog.findViewById(id);
            }
        }
        return found;
    }

    /** The view of this id in the dialog shown last that has one, once one does (ten seconds at most). */
    public static View inDialog(int id) {
        runClockUntil(() -> shownInDialog(id) != null, 10);
        return shownInDialog(id);
    }

    /** The colour at the middle of the picture the view shows (native graphics decode it), or 0 for none. */
    public static int pictureColour(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }
}
