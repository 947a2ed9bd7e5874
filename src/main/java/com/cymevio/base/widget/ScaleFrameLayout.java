/*
 * Frame layout whose height is derived from its own width and an X:Y ratio. The ratio comes from
 * the ScaleFrameLayout styleable attributes, defaults to 16:9, and can be changed later through
 * setAspect.
 */
package com.cymevio.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cymevio.base.R;

/**
 * 自动调整宽高比的FrameLayout，宽度固定，高度按照比例计算
 *
 */

public class ScaleFrameLayout extends FrameLayout {

    private final static int DEFAULT_ASPECT_X = 16;//default aspectX
    private final static int DEFAULT_ASPECT_Y = 9;//default aspectY

    private int aspectX = DEFAULT_ASPECT_X;
    private int aspectY = DEFAULT_ASPECT_Y;

    public ScaleFrameLayout(Context context) {
        this(context,null);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes left out of the XML fall back to 16:9.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleFrameLayout);
        aspectX = array.getInteger(R.styleable.ScaleFrameLayout_aspectX,DEFAULT_ASPECT_X);
        aspectY = array.getInteger(R.styleable.ScaleFrameLayout_aspectY,DEFAULT_ASPECT_Y);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height is the horizontal content width times aspectY over aspectX, multiplied first
        // so the integer division only truncates at the end. For example, 1080 px wide with no
        // padding at 16:9 gives 1080*9/16 = 607. Vertical padding is not added on top.
        int height = View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight())
                * aspectY / aspectX, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * Requests a new layout so onMeasure recomputes the height with the new ratio.
     */
    public void setAspect(int aspectX,int aspectY){
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        requestLayout();
    }
}
