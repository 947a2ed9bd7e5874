/*
 * LinearLayout that reports focus gains and losses to a FocusManager. When the MetroView
 * styleable's metroEnabled attribute is true, it also paints a metro effect with MetroDrawer.
 * initFocusLayout, run by all three constructors, builds the manager first, then reads the flag,
 * then creates the drawer and shares its effect with the manager. Without the flag, metroDrawer is
 * never created, and onDraw skips it.
 */
package com.cymevio.claw.tv.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cymevio.claw.R;

@SuppressLint("NewApi")
public class FocusLinearLayout extends LinearLayout implements FocusContainer {
    private FocusManager focusManager;
    private MetroDrawer metroDrawer;
    private boolean metroEnabled;

    public FocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusLayout(context, attrs);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusLayout(context, attrs);
    }

    public FocusLinearLayout(Context context) {
        super(context);
        initFocusLayout(context, null);
    }

    protected void initFocusLayout(Context context, AttributeSet attrs) {
        focusManager = new FocusManager(context, attrs, this);
        //加载FocusLinearLayout 扩展样式
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MetroView);
        metroEnabled = typedArray.getBoolean(R.styleable.MetroView_metroEnabled, false);
        // The styled attributes are released right after the flag is read.
        typedArray.recycle();

        if (metroEnabled) {
            metroDrawer = new MetroDrawer(context, attrs, this);
            //当Metro效果开启后，要调整绘制顺序
            setChildrenDrawingOrderEnabled(true);
            // The manager gets the drawer's effect so focus changes can drive it.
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
        // The manager is notified after super, so it sees focus state that is already updated.
        focusManager.onFocusChanged(gainFocus, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (metroEnabled) {
            // The effect is painted before super.onDraw, and children are drawn afterwards, over
            // it.
            metroDrawer.draw(canvas, this);
        }
        super.onDraw(canvas);
    }
}
