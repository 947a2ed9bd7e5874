/*
 * A RoundProgressBar that draws a row of filled circles on top of its bar, evenly spread across
 * the width minus the padding. Circle colour, padding and radius come from styleable attributes.
 * An unset radius of -1 becomes a quarter of the height at the first size change. setCircleCount
 * sets how many circles appear and triggers a redraw.
 */
package com.cymevio.claw.widget.level;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.gallania.base.widget.progress.RoundProgressBar;
import com.cymevio.claw.R;

/**
 * 多等级进度条
 */
public class LevelProgressBar extends RoundProgressBar {

    private int circleColor;

    private int circleCount;

    private int padding;

    private int radius;

    private Paint paint;

    public LevelProgressBar(Context context) {
        this(context, null);
    }

    public LevelProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LevelProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LevelProgressBar);
        circleColor = array.getColor(R.styleable.LevelProgressBar_progressCircleColor, 0xFFFFFFFF);
        padding = array.getDimensionPixelSize(R.styleable.LevelProgressBar_progressPadding, 0);
        // -1 marks "not set"; onSizeChanged replaces it.
        radius = array.getDimensionPixelSize(R.styleable.LevelProgressBar_progressRadius, -1);

        array.recycle();

        paint = new Paint();
        paint.setColor(circleColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (radius == -1){
            // Resolved once, when radius is still -1. A height of 40 gives a radius of 10, and
            // later size changes keep that radius.
            radius = h / 4;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base bar is drawn first, so the circles sit on top of it.
        super.onDraw(canvas);
        drawCircles(canvas);
    }

    private void drawCircles(Canvas canvas) {
        int totalWidth = getWidth() - 2 * padding;
        // With circleCount below 2 there is no gap between dots, so step is 0. It is 0 until
        // setCircleCount is called.
        int step = circleCount > 1 ? totalWidth / (circleCount - 1) : 0;
        for (int index = 0; index < circleCount; index++) {
            if (index == 0) {
                // Only the first circle is shifted by padding. Example: width 420, padding 10,
                // radius 10 and 3 circles give a step of 200 and centres at 20, 210 and 410.
                canvas.drawCircle(radius + index * step + padding, getHeight() / 2, radius, paint);
            } else {
                canvas.drawCircle(radius + index * step, getHeight() / 2, radius, paint);
            }
        }
    }

    public void setCircleCount(int count) {
        this.circleCount = count;
        invalidate();
    }
}
