/*
 * A BaseToaster that drops repeats. It skips the same text within 3000 ms of the last shown
 * message, and any view message within 3000 ms of the last one. The last text and time are static,
 * so all instances share one throttle. With an Activity context the message goes through
 * SnakeBarUtil and null is returned; any other context falls back to BaseToaster.
 */
package com.cymevio.claw.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quararen.toast.BaseToaster;
import com.quararen.tsnakebar.PromptType;
import com.quararen.tsnakebar.SnakeBarUtil;

public class ThrottledToaster extends BaseToaster {
    private static String lastToastText = "";
    /**
     * Starts at class load, so a view message within 3 s of that moment is dropped.
     */
    private static long lastToastTime = SystemClock.elapsedRealtime();

    @Override
    public Toast show(Context context, CharSequence text, int duration, int backgroundColor, int drawableRid, int textColor) {
        if (context == null || TextUtils.isEmpty(text)) {
            return null;
        }
        // Example: "Saved" shown at 0 ms is dropped at 2000 ms and shown again at 3500 ms, while a
        // different text shows at once. Dropped repeats do not refresh the time, so the window
        // counts from the last shown message.
        if (lastToastText.contentEquals(text) && (SystemClock.elapsedRealtime() - lastToastTime) < 3000) {
            return null;
        }

        // Recorded before the message is shown, so a failed show still throttles the next
        // identical one.
        lastToastText = text.toString();
        lastToastTime = SystemClock.elapsedRealtime();

        if (context instanceof Activity) {
            int style;
            // LENGTH_SHORT maps to style -1, and every other duration maps to 0.
            if (duration == Toast.LENGTH_SHORT) {
                style = -1;
            } else if (duration == Toast.LENGTH_LONG) {
                style = 0;
            } else {
                style = 0;
            }
            // Posting to the UI thread lets text messages come from any thread. Exceptions are
            // printed and not rethrown.
            try {
                ((Activity) context).runOnUiThread(() -> SnakeBarUtil.show(context, text, style));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        return super.show(context, text, duration, backgroundColor, drawableRid, textColor);
    }

    @Override
    public Toast show(Context context, View view, int duration, int backgroundColor, int drawableRid, int textColor) {
        if (context == null || view == null) {
            return null;
        }
        // Ignores content: any message shown in the last 3 s, text or view, blocks this one.
        // Unlike the text path, it does not update lastToastText.
        if ((SystemClock.elapsedRealtime() - lastToastTime) < 3000) {
            return null;
        }

        lastToastTime = SystemClock.elapsedRealtime();

        if (context instanceof Activity) {
            int style = duration == Toast.LENGTH_SHORT ? -1 : 0;
            // Always uses PromptType.SUCCESS and is not posted through runOnUiThread, so it runs
            // on the caller's thread.
            SnakeBarUtil.show(context, view, style, PromptType.SUCCESS);
            return null;
        }
        // Non-Activity contexts use the base toaster with all the original arguments.
        return super.show(context, view, duration, backgroundColor, drawableRid, textColor);
    }
}
