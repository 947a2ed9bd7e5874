/*
 * A TextView that always reports itself as focused, since the platform's TextView marquee runs
 * only while the view is focused or selected, so the text can scroll without taking real focus.
 * startMarquee switches it to a marquee, and resetEllipsize switches it back to truncating at the
 * start.
 */
package com.cymevio.claw.ui.widget.dollcatched;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quararen.util.MainHandler;

/**
 * 总是获取焦点的跑马灯
 */

public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * The switch waits 500 ms on the main handler and limits the scroll to one pass; each call
     * posts another delayed switch.
     */
    public void startMarquee() {
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                setMarqueeRepeatLimit(1);
            }
        }, 500L);
    }

    public void resetEllipsize() {
        setEllipsize(TextUtils.TruncateAt.START);
    }
}
