/*
 * Paints a rounded track, then a rounded fill whose width follows progress / max, then optional
 * text centred on the bar. setMax and setProgress keep progress within 0..max, and each setter
 * requests a redraw. The Builder starts from the bar's current progress and text, and applies both
 * together in build(). onSizeChanged scales the text size to the bar's height.
 */
package com.gallania.base.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar with fully rounded ends, filled from the left by progress out of max, with an optional
 * text centred on it.
 */
public class RoundProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private String text;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0x33000000);
        progressPaint.setColor(0xFFFFB300);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    /** A max below 1 counts as 1. */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        // Lowering max pulls progress down with it, so progress never exceeds max.
        this.progress = Math.min(progress, this.max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Kept between 0 and max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public Builder getBuilder() {
        return new Builder();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text is 60% of the bar's height, so a 20 px bar gets 12 px text.
        textPaint.setTextSize(h * 0.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        // rect is shared between draws and its right edge was narrowed by the previous fill, so it
        // is reset to the full bar first.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // The fill is at least as wide as the bar is tall, so its rounded ends always form a
            // full half-circle. Example: width 200, height 20, max 100. Progress 5 gives 10,
            // raised to 20. Progress 50 gives 100.
            rect.right = Math.max(getHeight(), getWidth() * progress / (float) max);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        if (text != null) {
            // ascent is negative and descent is positive, so subtracting their mean from the
            // middle puts the text's visual centre on the bar's centre line.
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        }
    }

    /** Sets progress and text together; nothing changes until {@link #build()}. */
    public class Builder {
        /**
         * Fields start at the bar's current values, so anything not set in the Builder keeps its
         * present value.
         */
        private int progress = RoundProgressBar.this.progress;
        private String text = RoundProgressBar.this.text;

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public RoundProgressBar build() {
            RoundProgressBar.this.text = text;
            // Progress goes through setProgress so it is clamped to 0..max. Its invalidate also
            // redraws the text assigned just above.
            RoundProgressBar.this.setProgress(progress);
            return RoundProgressBar.this;
        }
    }
}
