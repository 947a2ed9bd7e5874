/*
 * Shows a round countdown: a progress ring driven by a CountDownTimer, and a number that drops
 * each second. The ring switches to warning colors at 10 seconds, and in the last 5 the number
 * bounces with a sound cue. Callers drive it through startWithDuration, showWaitResult and hide.
 * Each of these, and detaching from the window, cancels the running timer first, so at most one
 * timer updates the shared binding. When the timer finishes it plays a sound and hands control to
 * GameStateManager.waitResult, and the view stays visible until showWaitResult or hide changes it.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.CountdownBinding;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.SoundManager;

public class CountdownView extends FrameLayout implements CountdownControl {

    private CountdownBinding binding;
    private CountDownTimer timer;
    /**
     * Normal progress colors; startWithDuration reapplies them so a run that follows a
     * warning-colored one starts normal again.
     */
    private int[] gradientColors = {0xffffe062, 0xffffab18};
    /**
     * Applied by onTick once the remaining time reaches 10 seconds.
     */
    private int[] warningColors = {0xfffb6a43, 0xffef313a};
    private BounceInterpolator bounceInterpolator;

    public CountdownView(@NonNull Context context) {
        super(context);
        bounceInterpolator = new BounceInterpolator();
        init(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bounceInterpolator = new BounceInterpolator();
        init(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bounceInterpolator = new BounceInterpolator();
        init(context);
    }

    private void init(Context context) {
        binding = CountdownBinding.inflate(LayoutInflater.from(context), this, true);
        binding.progressView.setGradientColors(gradientColors);
        // When the progress view reports that it has dismissed, the whole countdown is hidden, not
        // just the ring.
        binding.progressView.setDismissListener(finish -> setVisibility(GONE));
        setVisibility(GONE);
    }

    @Override
    public void startDefault() {
        // 30 * 1000 ms, so the first number shown is 30.
        startWithDuration(30 * 1000);
    }

    @Override
    public void startWithDuration(long duration) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setVisibility(VISIBLE);
        binding.progressView.setVisibility(VISIBLE);
        binding.progressView.setGradientColors(gradientColors);
        // Restores the 14sp size because showWaitResult shrinks the text to 11sp.
        binding.countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Integer division truncates, so 30000 shows 30 and 4500 shows 4.
        binding.countText.setText("" + duration / 1000);
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncated to whole seconds: a tick reporting 5999 ms shows 5.
                int second = (int) (millisUntilFinished / 1000);
                binding.countText.setText("" + second);
                if (second == 10) {
                    binding.progressView.setGradientColors(warningColors);
                } else if (second <= 5) {
                    if (second == 5) {
                        SoundManager.getInstance().play(SoundManager.SoundEffect.GameEndTime);
                    }
                    animateScaleIn(binding.countText);

                }
                binding.countText.setText("" + second);
            }

            @Override
            public void onFinish() {
                SoundManager.getInstance().play(SoundManager.SoundEffect.OperateClaw);
                GameStateManager.getInstance().waitResult();
            }
        };
        // The ring animates over the same duration as the timer, so both reach the end together.
        binding.progressView.setAnimTime(duration);
        binding.progressView.startCountDown(1);
        timer.start();
    }

    @Override
    public void showWaitResult() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Keeps the countdown visible but swaps the ring for a smaller waiting message.
        binding.progressView.reset();
        binding.progressView.setVisibility(GONE);
        binding.countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        binding.countText.setText(R.string.wait_result);
    }

    @Override
    public void hide() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        binding.progressView.reset();
        setVisibility(GONE);
    }

    private void animateScaleIn(View view) {
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        // Starts at 2.5x and bounces back to normal size over 900 ms, less than the one-second
        // tick, so each step settles before the next begins.
        ViewCompat.setScaleX(view, 2.5f);
        ViewCompat.setScaleY(view, 2.5f);
        ViewCompat.animate(view).setInterpolator(bounceInterpolator)
                .scaleX(1f).scaleY(1f).setDuration(900L)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        clearAnimation();
                    }
                }).start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops ticks from writing to a detached view and keeps onFinish from
        // calling waitResult after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
