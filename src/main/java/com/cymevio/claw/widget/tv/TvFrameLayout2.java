/*
 * A focusable, clickable FrameLayout that, on gaining focus, shows a cursor image sized to itself
 * and can scale both up, then on losing focus hides the cursor and scales back. Its settings come
 * from the TvWidget styleable: cursor background, animated flag, focus scale, animation duration
 * and delays. Gaining focus posts a delayed task through MainHandler that calls showCursor only if
 * the view is still focused; showCursor finds or creates the tagged cursor child, sizes and raises
 * it, and starts focusAnimator. hideCursor hides the cursor at once, and animateBack reuses the
 * same focusAnimator field to return the scale to 1.0.
 */
package com.cymevio.claw.widget.tv;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cymevio.claw.R;
import com.quararen.util.MainHandler;

/**
 * desc  : 增加了遥控器焦点控制的控件
 */

public class TvFrameLayout2 extends FrameLayout {

    /**
     * The tag lets showCursor find an existing cursor child, so repeated focus gains reuse one
     * ImageView instead of adding another.
     */
    private String cursorTag = "cursorTag";

    private int animDuration = 100;

    private int cursorDelay = 100;
    /**
     * Milliseconds between gaining focus and showing the cursor.
     */
    private int focusDelay = 100;

    /**
     * A drawable resource id; 0 when the attribute is absent.
     */
    private int cursorBackground;

    /**
     * Target scale for both this view and the cursor; with 1.1 a 200 px wide view is drawn 220 px
     * wide, and the default 1.0 gives no visible zoom.
     */
    private float focusScale;

    private boolean animated;

    private ImageView cursorView;

    private AnimatorSet focusAnimator;


    public TvFrameLayout2(@NonNull Context context) {
        this(context, null);
    }

    public TvFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvFrameLayout2(@NonNull Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The literal indices passed to the getters must match the positions of the attributes in
        // the R.styleable.TvWidget array, or values land in the wrong fields.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TvWidget);

        cursorBackground = a.getResourceId(0, 0);
        animated = a.getBoolean(4, true);
        focusScale = a.getFloat(5, 1.0f);
        animDuration = a.getInteger(2, animDuration);
        cursorDelay = a.getInteger(3, cursorDelay);
        focusDelay = a.getInteger(1, focusDelay);

        // The TypedArray is recycled once all values are copied into fields and must not be read
        // after this.
        a.recycle();

        setFocusable(true);
        // 默认FrameLayout是不可以点击的，这里改变其属性
        setClickable(true);
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        // 焦点发生改变
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (gainFocus) {// 获得了焦点
            // The cursor is shown focusDelay ms later, so focus may have moved by then.
            // The task checks isFocused for that reason.
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFocused())
                        showCursor();
                }
            }, focusDelay);
        } else {// 丢失了焦点
            // Hiding is immediate, so a show task still pending finds isFocused false and does
            // nothing.
            hideCursor();
        }
    }


    /**
     * 显示焦点坐标
     */
    private void showCursor() {
        // findViewWithTag searches this view and its descendants; the cast requires the tagged
        // view to be an ImageView.
        cursorView = (ImageView) findViewWithTag(cursorTag);

        if (null == cursorView) {// 如果没有找到
            cursorView = new ImageView(getContext());
            cursorView.setTag(cursorTag);
            cursorView.setBackgroundResource(cursorBackground);

            // Inserting at index 0 is overridden by the cursorView.bringToFront call below, which
            // moves the cursor to the last drawing position above the other children.
            addView(cursorView, 0);
        }
        cursorView.setVisibility(VISIBLE);

        // The cursor copies the current width and height, which are 0 if this view has not been
        // laid out yet.
        syncCursorSize();

        // Raising this view within its parent keeps the enlarged view from being drawn under its
        // siblings.
        bringToFront();
        cursorView.bringToFront();
        if (animated)
            startFocusAnimation();
    }


    /**
     * 隐藏焦点坐标
     */
    private void hideCursor() {
        if (null != cursorView)
            cursorView.setVisibility(INVISIBLE);
        if (animated) {
            animateBack();
        }
    }


    /**
     * 同步坐标宽高
     */
    private void syncCursorSize() {
        // 获取坐标的布局参数
        FrameLayout.LayoutParams cursorLp = (LayoutParams) cursorView.getLayoutParams();
        // 设置宽高
        cursorLp.width = getWidth();
        cursorLp.height = getHeight();
        // 重新设置布局
        cursorView.setLayoutParams(cursorLp);
    }


    /**
     * 开始聚焦动画
     */
    private void startFocusAnimation() {
        // Skips the animation when focus is gone, so a view that lost focus is never left
        // enlarged.
        if (isFocused()) {
            focusAnimator = new AnimatorSet();
            // 原View的动画
            ObjectAnimator animatorSelfX = ObjectAnimator.ofFloat(this, "ScaleX", 1.0f, focusScale);
            ObjectAnimator animatorSelfY = ObjectAnimator.ofFloat(this, "ScaleY", 1.0f, focusScale);
            // 焦点View的动画
            ObjectAnimator animatorCursorX = ObjectAnimator.ofFloat(cursorView, "ScaleX", 1.0f, focusScale);
            ObjectAnimator animatorCursorY = ObjectAnimator.ofFloat(cursorView, "ScaleY", 1.0f, focusScale);
            focusAnimator.setDuration(animDuration);

            focusAnimator.play(animatorSelfX).with(animatorSelfY).with(animatorCursorX).with(animatorCursorY);
            focusAnimator.start();
        }
    }


    /**
     * 恢复聚焦动画
     */
    private void animateBack() {
        // Returns when no focus animation has ever started, as on a focus loss before the first
        // show.
        if (null == focusAnimator) {
            return;
        }

        // A grow still running is cancelled so it does not compete with the shrink.
        if (focusAnimator.isRunning()) {
            focusAnimator.cancel();
        }
        focusAnimator = new AnimatorSet();
        // With a single value the animator starts from the current scale, so a partly grown view
        // shrinks from where it stopped back to 1.0.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "ScaleX", 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "ScaleY", 1.0f);

        focusAnimator.setDuration(animDuration);
        focusAnimator.play(animatorX).with(animatorY);
        focusAnimator.start();
    }
}
