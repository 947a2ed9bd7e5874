/*
 * FrameLayout that forwards its focus changes to a FocusManager. When the metroEnabled attribute
 * is true, it also paints a metro effect through MetroDrawer. Every constructor runs
 * initFocusLayout, which creates the manager, reads metroEnabled from the MetroView styleable, and
 * only then creates the drawer and passes its effect to the manager. metroDrawer stays null when
 * the attribute is false, and each use of it is guarded by metroEnabled.
 */
package com.cymevio.claw.tv.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cymevio.claw.R;

/**
 * 支持焦点效果的FrameLayout
 */
@SuppressLint("NewApi")
public class FocusFrameLayout extends FrameLayout implements FocusContainer {
    private FocusManager focusManager;
    private MetroDrawer metroDrawer;
    private boolean metroEnabled;

    public FocusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusLayout(context, attrs);
    }

    public FocusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusLayout(context, attrs);
    }

    public FocusFrameLayout(Context context) {
        super(context);
        initFocusLayout(context, null);
    }

    protected void initFocusLayout(Context context, AttributeSet attrs) {
        focusManager = new FocusManager(context, attrs, this);
        //加载FocusFrameLayout 扩展样式
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MetroView);
        metroEnabled = typedArray.getBoolean(R.styleable.MetroView_metroEnabled, false);
        // The TypedArray is recycled once the single flag has been read.
        typedArray.recycle();

        if (metroEnabled) {
            metroDrawer = new MetroDrawer(context, attrs, this);
            //当Metro效果开启后，要调整绘制顺序
            setChildrenDrawingOrderEnabled(true);
            // The manager receives the effect here, so it can use it in onFocusChanged.
            focusManager.setMetroEffect(metroDrawer.getMetroEffect());
        }
    }

    @Override
    public void setFocusChangedListener(OnFocusChangedListener focusChangedListener) {
        focusManager.setFocusChangedListener(focusChangedListener);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // super runs first, so the view's own focus state is updated before FocusManager reacts.
        focusManager.onFocusChanged(gainFocus, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (metroEnabled) {
            // The effect is painted before super.onDraw. Children are drawn after onDraw, so they
            // appear on top of it.
            metroDrawer.draw(canvas, this);
        }
        super.onDraw(canvas);
    }
}
