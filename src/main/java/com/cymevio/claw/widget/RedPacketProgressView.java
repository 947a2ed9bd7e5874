/*
 * A red packet progress layout: it forwards progress to an inflated progress bar, can play a short
 * shake on the packet image, and shows a timed hint whose text depends on whether progress has
 * reached 100.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.RedPacketProgressBinding;

/**
 * 红包进度条
 */
public class RedPacketProgressView extends FrameLayout {

    private RedPacketProgressBinding binding;

    public RedPacketProgressView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public RedPacketProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public RedPacketProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        // Every constructor inflates here because each public method reaches the bar and the image
        // through this binding.
        binding = RedPacketProgressBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    public int getProgress() {
        return binding.progressBar.getProgress();
    }

    public void startShakeAnimation() {
        // Rotates about a point at half the width and 77% of the height; CycleInterpolator(2) runs
        // two sine cycles over 600 ms, so the image swings between -4 and +4 degrees and ends at
        // 0.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -4,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.77f);
        rotateAnimation.setInterpolator(new CycleInterpolator(2));
        rotateAnimation.setDuration(600L);
        binding.redPacketView.startAnimation(rotateAnimation);
    }

    /**
     * 显提示
     */
    public void showHint(TextView hintView) {
        // Skips if the hint is already showing, which keeps repeated calls from queuing more hide
        // callbacks, or if this view is not visible.
        if (hintView != null && hintView.getVisibility() != View.VISIBLE && getVisibility() == View.VISIBLE) {
            boolean percentGot = getProgress() >= 100;
            if(percentGot){
                hintView.setText(R.string.red_packet_progress_ready);
            }else {
                hintView.setText(R.string.red_packet_progress_not_enough);
            }
            hintView.setVisibility(View.VISIBLE);
            // Nothing cancels this hide, so it hides the hint 2 s later even if other code changed
            // the hint in the meantime.
            postDelayed(() -> hintView.setVisibility(View.GONE), 2000L);
        }
    }
}
