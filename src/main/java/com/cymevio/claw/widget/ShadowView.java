/*
 * A view that draws a vertical black gradient as one horizontal line per pixel row, with alpha
 * moving between two percentages read from XML; reversed flips which end is stronger.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cymevio.claw.R;

/**
 * 渐变阴影视图
 */
public class ShadowView extends View {
    /**
     * Static and shared by every instance; onDraw sets the alpha before each line, so no alpha
     * carries over between draws.
     */
    private static final Paint SHADOW_PAINT = new Paint();

    static {
        SHADOW_PAINT.setColor(Color.BLACK);
    }

    private boolean reversed;
    private int fadeStart = 15;
    private int fadeEnd = 0;

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
        reversed = arr.getBoolean(R.styleable.ShadowView_shadowReversed, false);
        fadeStart = arr.getInt(R.styleable.ShadowView_shadowFadeStart, 15);
        // Percentages are clamped to 0..100, where 100 maps to alpha 255.
        if (fadeStart < 0) fadeStart = 0;
        if (fadeStart > 100) fadeStart = 100;

        fadeEnd = arr.getInt(R.styleable.ShadowView_shadowFadeEnd, 0);
        if (fadeEnd < 0) fadeEnd = 0;
        if (fadeEnd > 100) fadeEnd = 100;

        arr.recycle();
    }

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha change per row: fadeStart 15, fadeEnd 0 and height 51 give 38.25 / 51 = 0.75.
        // Equal percentages give 0, which is replaced by 1.
        float alphaStep = (fadeStart - fadeEnd) * 255 / 100.0f / getHeight();
        if (alphaStep == 0) alphaStep = 1;

        for (int i = 0; i < getHeight(); ++i) {
            // Reversed starts at fadeEnd's alpha at the top and grows downward; otherwise row 0
            // gets the full height's worth of steps, fadeStart's alpha, fading toward fadeEnd at
            // the bottom.
            if (reversed) {
                SHADOW_PAINT.setAlpha(Float.valueOf(fadeEnd * 255 / 100.0f + (i) * alphaStep).intValue());
            } else {
                SHADOW_PAINT.setAlpha(Float.valueOf(fadeEnd * 255 / 100.0f + (getHeight() - i) * alphaStep).intValue());
            }
            canvas.drawLine(0, i, getWidth(), i, SHADOW_PAINT);
        }
    }
}
