/*
 * Draws one white filled vertical bar, centred horizontally, whose height animates from zero up to
 * a peak and back down, over and over. onSizeChanged sets the bar's left and right edges from the
 * view width. The animator started by startWave sets the top and bottom edges around the vertical
 * centre on each frame and requests a redraw, and onDraw paints the shared rect. Only the
 * height-taking constructor sets the peak, so bars inflated from XML stay flat. Detaching the view
 * cancels the repeating animation.
 */
package com.cymevio.claw.widget.voice;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class VoiceAmplitudeView extends View {

    /**
     * Peak bar height in pixels. startWave reads it when it is called, and only the Context/int
     * constructor assigns it.
     */
    float amplitude = 0f;

    Paint paint = null;

    float barWidth = 5;

    /**
     * Shared by both sources of geometry: the horizontal edges come from onSizeChanged and the
     * vertical edges from the animator callback.
     */
    RectF rect = new RectF();

    ValueAnimator animator = null;


    public VoiceAmplitudeView(Context context, int height) {
        super(context);
        initPaint(context);
        this.amplitude = height;
    }


    public VoiceAmplitudeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public VoiceAmplitudeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres a bar barWidth wide. For example, w = 10 gives left 2.5 and right 7.5.
        float left = (w - barWidth) / 2;
        rect.left = left;
        rect.right = left + barWidth;
    }

    /**
     * Each call builds a fresh animator and stores it in the field that pause, resume and
     * cancelWave act on. The delay lets sibling bars start out of phase.
     */
    public void startWave(long delay) {
        // One 1800 ms cycle runs 0 up to amplitude and back to 0. The bounce interpolator shapes
        // progress across the whole cycle, not each half.
        animator = ValueAnimator.ofFloat(0f, amplitude, 0f);
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Keeps the bar centred vertically. For example, height 40 and value 20 give top
                // 10 and bottom 30.
                rect.top = (getHeight() - value) / 2;
                rect.bottom = getHeight() / 2f + value / 2;
                postInvalidate();
            }
        });
        animator.setStartDelay(delay);
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void resume() {
        // Does nothing until startWave has created an animator.
        if (animator == null) return;
        animator.resume();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pause() {
        if (animator == null) return;
        animator.pause();
    }

    public void cancelWave() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing while the view has no height yet.
        if (getHeight() > 0) canvas.drawRect(rect, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animator so it no longer posts redraws for a view that is off screen.
        cancelWave();
    }
}
