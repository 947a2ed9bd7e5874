/*
 * A CardView that forces one dimension from the other using a width-to-height ratio read from XML.
 * onMeasure picks which side is fixed by the parent, rewrites the other side's spec as EXACTLY,
 * and hands both to CardView; when neither side is exact it measures normally.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.gallania.base.R;

/**
 * 固定宽高比的卡片CardView
 */
public class FixedAspectRatioCardView extends CardView {
    private float aspectRatio;

    public FixedAspectRatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        // Defaults to about 16:9; the attribute is declared under the FixedAspectRatioFrameLayout
        // styleable and shared with that class.
        aspectRatio = ta.getFloat(R.styleable.FixedAspectRatioFrameLayout_aspectRatio, 1.777777f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽或高中，用定宽高比度计算出另一测量值。
        boolean widthDominant = true;
        // When both sides are exact and width is non-zero, width wins and the parent's height is
        // overridden; an exact width of 0 falls back to deriving width from height.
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
            // Truncates: an exact height of 360 at 1.777777 gives 639.9997, so 639 px.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize * aspectRatio), MeasureSpec.EXACTLY);
        } else {
            // An exact width of 1080 gives 1080 / 1.777777 = 607.5, truncated to 607 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / aspectRatio), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
