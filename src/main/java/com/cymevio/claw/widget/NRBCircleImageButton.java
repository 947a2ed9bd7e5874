/*
 * Image button whose hit area is the oval inscribed in its bounds. onSizeChanged rebuilds an oval
 * path and a region limited to the view rectangle, and hitTest answers from that region. In the
 * layout editor the oval is outlined in red.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class NRBCircleImageButton extends AppCompatImageButton implements HitTestable {

    public NRBCircleImageButton(Context context) {
        super(context);
    }

    public NRBCircleImageButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NRBCircleImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Path clipPath;
    private Region clipRegion;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so the oval always matches the current width and height.
        clipPath = new Path();
        RectF rect = new RectF((float) 0, (float) 0, (float) w, (float) h);
        clipPath.addOval(rect, Path.Direction.CW);

        clipRegion = new Region();
        // Region.setPath takes a clip region; using the full view rectangle keeps exactly the
        // oval's pixels.
        clipRegion.setPath(clipPath, new Region(0, 0, w, h));
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Before the first size change there is no region, so every point misses. For a 100×100
        // view, (50, 50) is inside, while the corner point (5, 5) lies about 64 px from the
        // center, beyond the 50 px radius, so it misses; coordinates are truncated to int first.
        if (null != clipRegion) {
            return clipRegion.contains((int) x, (int) y);
        }
        return false;
    }

    // This works only in edit mode
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            Paint paint = new Paint();
            paint.setStrokeWidth(3);
            paint.setAntiAlias(true);
            paint.setColor(Color.RED);
            canvas.drawPath(clipPath, paint);
        }
    }
}
