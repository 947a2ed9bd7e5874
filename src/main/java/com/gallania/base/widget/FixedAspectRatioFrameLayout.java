/*
 * Extends ScrimInsetsFLayout so that its height follows its width, or its width follows its
 * height, at a fixed ratio. The ratio comes from the aspectRatio attribute or setAspectRatio, and
 * onMeasure turns the dependent side into an exact spec before delegating to the superclass; if
 * neither side is exact, measuring is left to the superclass unchanged.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.gallania.base.R;

/**
 * 按照固定宽高比缩放的FrameLayout的扩展
 */
public class FixedAspectRatioFrameLayout extends ScrimInsetsFLayout {
    private float aspectRatio;

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        // Same default of about 16:9 as FixedAspectRatioCardView, read from the same styleable.
        aspectRatio = ta.getFloat(R.styleable.FixedAspectRatioFrameLayout_aspectRatio, 1.777777f);
        ta.recycle();
    }

    /**
     * 设置宽高比例
     */
    public void setAspectRatio(float aspectRatio) {
        // A ratio of 0 is ignored and the previous one kept, since height is computed by dividing
        // by it; any other value triggers a new layout pass.
        if (aspectRatio != 0) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽或高中，用定宽高比度计算出另一测量值。
        boolean widthDominant = true;
        // Width is preferred whenever both sides are exact and width is non-zero; height drives
        // only when it alone is exact, or when width is exact at 0.
        if (heightMode == MeasureSpec.EXACTLY) {
            // 以高为主，计算出宽
            if (widthMode == MeasureSpec.EXACTLY && widthSize != 0) {
                // both sizes are determined by parent, height follows width
                widthDominant = false;
            } else {
                // height size is determined and width size is not
                widthDominant = true;
            }
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // 以宽为主，计算出高
            widthDominant = false;
        } else {
            // neither size is determined, call super to handle this
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (widthDominant) {
            // Example: exact height 540 and ratio 1.777777 give 959.99958, truncated to 959 px
            // wide.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize * aspectRatio), MeasureSpec.EXACTLY);
        } else {
            // Example: exact width 720 and ratio 1.777777 give 405.0002, truncated to 405 px high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / aspectRatio), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
