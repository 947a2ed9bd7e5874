/*
 * A TextView that shows the current time as hours and minutes and refreshes it while attached to a
 * window. On attach it registers a settings observer, sets the format, and starts a self-posting
 * ticker that updates the text and reschedules itself on the next whole second of uptime. On
 * detach a flag stops the ticker chain and the observer is unregistered.
 */
package com.cymevio.claw.ui.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

@Deprecated
public class MyDigitalClock extends TextView {

    /**
     * Created once and reused by every tick; only its time is reset.
     */
    Calendar calendar;
    String format;

    private SettingsObserver observer;

    private Runnable ticker;
    private Handler handler;

    private boolean detached = false;

    public MyDigitalClock(Context context) {
        super(context);
        initCalendar();
    }

    /**
     * Constructor used by XML
     */
    public MyDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCalendar();
    }

    private void initCalendar() {
        if (calendar == null)
            calendar = Calendar.getInstance();
    }

    @Override
    protected void onAttachedToWindow() {
        // Cleared first, so a view that is re-attached starts ticking again instead of stopping at
        // the first tick.
        detached = false;
        super.onAttachedToWindow();


        observer = new SettingsObserver();
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, observer);

        setTimeFormat();

        // A new Handler and ticker are created on every attach; the handler is bound to the thread
        // that calls this, which is the UI thread.
        handler = new Handler();

        ticker = new Runnable() {
            public void run() {

                // This ends the chain: a tick that was already posted before detach returns
                // without posting another.
                if (detached) {
                    return;
                }

                calendar.setTimeInMillis(System.currentTimeMillis());
                MyDigitalClock.this.setText(DateFormat.format(format, calendar));
                MyDigitalClock.this.invalidate();

                // schedule the next tick on the next full second
                long now = SystemClock.uptimeMillis();
                // The next tick is rounded up to the next full second; for example, now = 12345
                // gives 12345 + (1000 - 345) = 13000.
                long next = now + (1000 - now % 1000);
                handler.postAtTime(ticker, next);
            }
        };

        // Run once right away so the text is filled in without waiting up to a second.
        ticker.run();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        detached = true;
        // Removes the observer registered by the matching onAttachedToWindow.
        getContext().getContentResolver().unregisterContentObserver(observer);
    }

    private void setTimeFormat() {

        format = "HH:mm";
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return MyDigitalClock.class.getName();
    }

    private class SettingsObserver extends ContentObserver {

        public SettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            // Reapplies the format; the visible text picks it up on the next tick.
            setTimeFormat();

        }
    }
}
