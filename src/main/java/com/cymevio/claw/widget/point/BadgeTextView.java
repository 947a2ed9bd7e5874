/*
 * A TextView that holds a BadgeHelper built from its XML attributes. It passes size changes on to
 * the helper, paints the badge after its own text so the badge sits on top, and hands the
 * Badgeable setters to the helper, returning it so calls can be chained.
 */
package com.cymevio.claw.widget.point;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BadgeTextView extends TextView implements Badgeable {

    private BadgeHelper badge;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new BadgeHelper(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Guards against a size change that arrives before the constructor has assigned badge.
        if (badge != null) {
            badge.updateBounds(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badge.draw(canvas);
    }

    @Override
    public BadgeHelper setBadgeText(String text) {
        return badge.setText(text);
    }

    @Override
    public BadgeHelper setDotVisible(boolean show) {
        return badge.setVisible(show);
    }

    @Override
    public BadgeHelper setBadgeColor(int color) {
        return badge.setColor(color);
    }
}
