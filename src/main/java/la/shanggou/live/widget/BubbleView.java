/*
 * Draws five translucent circles that rise from the bottom of the view to the top, shrinking as
 * they go. start() creates a single looping animator whose 0 to 1 value is stored in progress and
 * redraws the view on each update; onDraw places every bubble from that value. Detaching cancels
 * and drops the animator, so start() can run again later.
 */
package la.shanggou.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Small bubbles rising in a loop above the room's red-packet progress, started with start().
 */
public class BubbleView extends View {

    private static final int BUBBLES = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(160, 255, 193, 7));
    }

    public void start() {
        // A second call while an animator exists does nothing, so only one loop drives the view.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before start() or after detaching, since both leave animator null.
        if (animator == null) {
            return;
        }
        float radius = getWidth() / 10f;
        for (int i = 0; i < BUBBLES; i++) {
            // Each bubble lags the next by a fifth of the cycle and wraps with % 1; with progress
            // 0.9, bubble 1 gets p = (0.9 + 0.2) % 1 = 0.1 and has restarted near the bottom.
            float p = (progress + i / (float) BUBBLES) % 1f;
            float x = getWidth() * (i + 0.5f) / BUBBLES;
            float y = getHeight() - p * getHeight();
            // At p = 0 a bubble sits on the bottom edge at full radius (a tenth of the width); at
            // p = 1 it reaches the top at half that radius.
            canvas.drawCircle(x, y, radius * (1f - p / 2f), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
