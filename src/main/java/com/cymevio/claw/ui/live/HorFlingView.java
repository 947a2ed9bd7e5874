/*
 * A ScrimInsetsFLayout that keeps the padding it had at construction and, each time the window
 * insets change, sets its padding to that base plus the system window insets. It also holds state
 * for following drags: the platform touch slop, a distance of 60 dp converted to pixels, a
 * VelocityTracker obtained on first use, a recover view and the child with id clear_screen_view.
 * restorePosition slides the whole layout back to x = 0.
 */
package com.cymevio.claw.ui.live;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.quararen.util.DensityUtil;
import com.gallania.base.widget.ScrimInsetsFLayout;
import com.cymevio.claw.R;

public class HorFlingView extends ScrimInsetsFLayout {
    private float touchSlop;
    private float flingDistance;

    float downX;
    float downY;

    boolean dragging = false;

    View clearScreenView = null;
    private Rect basePadding;

    public HorFlingView(@NonNull Context context) {
        this(context, null);
    }

    public HorFlingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorFlingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured before any insets arrive, so onInsetsChanged rebuilds padding from the base
        // instead of stacking insets. For example, a base top of 8 px with a 24 px status bar
        // gives 32 px, and a second call with the same insets still gives 32 px.
        basePadding = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        flingDistance = DensityUtil.dpToPx(60.0F);
    }

    private View recoverView;

    public void setRecoverView(View recoverView) {
        this.recoverView = recoverView;
    }

    @Override
    protected void onInsetsChanged(WindowInsetsCompat insets) {
        super.onInsetsChanged(insets);
        // basePadding can be null only while the superclass constructor is still running; an inset
        // call then leaves the padding alone.
        if (basePadding != null) {
            setPadding(basePadding.left + insets.getSystemWindowInsetLeft(),
                    basePadding.top + insets.getSystemWindowInsetTop(),
                    basePadding.right + insets.getSystemWindowInsetRight(),
                    basePadding.bottom + insets.getSystemWindowInsetBottom());
        }
    }

    //滑动速度追踪器
    private VelocityTracker velocityTracker;

    /**
     * 把传入的事件加入速度追踪
     */
    private void trackMovement(MotionEvent ev) {
        // The tracker is taken from the platform pool on first use and then kept for later events.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up after inflation because XML children are not yet attached in the constructor;
        // the field is null if no descendant has this id.
        clearScreenView = findViewById(R.id.clear_screen_view);
    }

    public void restorePosition() {
        // Animates X (left plus translationX) to 0 with a FastOutLinearIn curve and the default
        // duration, undoing any horizontal offset of the whole layout.
        animate().x(0).setInterpolator(new FastOutLinearInInterpolator()).start();
    }
}
