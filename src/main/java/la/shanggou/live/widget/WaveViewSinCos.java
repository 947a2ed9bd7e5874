/*
 * Fills the region below a sine curve that spans exactly one period across the view's width, in
 * translucent white. start() creates a single looping animator that sweeps phase from 0 to 2π
 * every three seconds and redraws on each update, so the wave moves one full period per cycle.
 * Detaching cancels the animator and drops it so that start() can run again.
 */
package la.shanggou.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A filled sine wave across the view that drifts sideways in a loop once start() is called.
 */
public class WaveViewSinCos extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;

    public WaveViewSinCos(Context context) {
        this(context, null);
    }

    public WaveViewSinCos(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(90, 255, 255, 255));
    }

    public void start() {
        if (animator != null) {
            return;
        }
        // Ending at 2π makes the loop seamless, since the sine at phase 2π matches phase 0 and the
        // restart shows no jump.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing does not wait for start(); before it the wave is drawn still, at phase 0.
        int width = getWidth();
        // With y = amplitude × (1 + sin), a quarter of the height keeps the curve between 0 and
        // half the height; a 200 px tall view puts it between 0 and 100.
        float amplitude = getHeight() / 4f;
        path.reset();
        // The path begins at the bottom-left corner and ends at the bottom-right one, so close()
        // fills everything between the curve and the bottom edge.
        path.moveTo(0, getHeight());
        for (int x = 0; x <= width; x += 4) {
            // Math.max(width, 1) keeps a zero-width view from dividing 0 by 0, which would give
            // NaN.
            path.lineTo(x, amplitude * (1 + (float) Math.sin(2 * Math.PI * x / Math.max(width, 1) + phase)));
        }
        path.lineTo(width, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Nulling the animator lets a later start() build a new one.
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
