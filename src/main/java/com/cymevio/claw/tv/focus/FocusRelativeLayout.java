/*
 * RelativeLayout that passes its focus changes to a FocusManager. It can also paint a metro effect
 * through MetroDrawer, switched on by the metroEnabled attribute of the MetroView styleable. All
 * three constructors call initFocusLayout, which sets up the manager, reads the flag and, only
 * when the flag is true, creates the drawer and gives its effect to the manager. metroDrawer is
 * null whenever the flag is false, which is why onDraw checks metroEnabled before using it.
 */
package com.cymevio.claw.tv.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cymevio.claw.R;

/**
 * 支持焦点效果的RelativeLayout
 */
@SuppressLint("NewApi")
public class FocusRelativeLayout extends RelativeLayout implements FocusContainer {
    private FocusManager focusManager;
    private MetroDrawer metroDrawer;
    private boolean metroEnabled;

    public FocusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusLayout(context, attrs);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusLayout(context, attrs);
    }

    public FocusRelativeLayout(Context context) {
        super(context);
        initFocusLayout(context, null);
    }

    protected void initFocusLayout(Context context, AttributeSet attrs) {
        focusManager = new FocusManager(context, attrs, this);
        //加载FocusRelativeLayout 扩展样式
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MetroView);
        metroEnabled = typedArray.getBoolean(R.styleable.MetroView_metroEnabled, false);
        // Recycled immediately because only the one boolean is needed.
        typedArray.recycle();

        if (metroEnabled) {
            metroDrawer = new MetroDrawer(context, attrs, this);
            //当Metro效果开启后，要调整绘制顺序
            setChildrenDrawingOrderEnabled(true);
            // Sharing the effect lets FocusManager update it on focus changes.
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
        // Called after super, so the manager sees the updated focus state.
        focusManager.onFocusChanged(gainFocus, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (metroEnabled) {
            // Painted before super.onDraw; the children draw after onDraw, so they sit above the
            // effect.
            metroDrawer.draw(canvas, this);
        }
        super.onDraw(canvas);
    }
}
