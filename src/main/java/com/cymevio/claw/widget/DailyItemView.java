/*
 * Fills a daily reward cell from an inflated binding. The day number comes from the taskDay
 * attribute or setTaskDay, and the coin and fish ball amounts from a PrizeTask.
 * setCurrentTaskMission restyles the cell for the current day. Completed days use the mask and
 * icon, shown either statically by showFinished or with the icon animation that ends in the
 * EndListener callback.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DailyItemBinding;
import com.cymevio.claw.models.prize.PrizeTask;

/**
 * One day's reward cell. playFinishAnimation() shows the mask and icon, runs the icon animation,
 * then notifies the EndListener.
 */
public class DailyItemView extends LinearLayout {

    /**
     * Package-private, so classes in this package can reach the inflated views directly.
     */
    DailyItemBinding binding;
    private Animation animation;
    private EndListener endListener = null;

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The only place onEnd is called, always with true; with no listener set, the
            // animation end is ignored.
            if (endListener != null) {
                endListener.onEnd(true);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public DailyItemView(Context context) {
        super(context);
        init(context, null);
    }

    public DailyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DailyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DailyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DailyItemBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DailyItemView);
        // Defaults to day 1 when the attribute is absent, including when attrs is null.
        int day = a.getInt(R.styleable.DailyItemView_taskDay, 1);
        a.recycle();
        // The animation is loaded once per view, and the listener is attached before any
        // playFinishAnimation() call.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_set_list);
        }
        animation.setAnimationListener(animationListener);
        setTaskDay(day);

    }

    /**
     * Replaces any earlier listener; passing null stops completion callbacks.
     */
    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    public void setTaskInfo(@NonNull PrizeTask prizeTask) {
        binding.coinText.setText(prizeTask.getCoin());
        binding.fishBallText.setText(prizeTask.getFishBall());
    }

    public void setTaskDay(int day) {
        // Passes true to the indicator, while setCurrentTaskMission passes false for the same day.
        binding.dayIndicator.setDay(day, true);
    }

    public void setMask(boolean show) {
        binding.maskView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Swaps the background, both text colors and both images to their current-day variants;
     * nothing in this class reverts them.
     */
    public void setCurrentTaskMission(int day) {
        binding.itemBackground.setBackgroundResource(R.mipmap.ic_task_current_item_bg);
        binding.coinText.setTextColor(Color.parseColor("#3b79ae"));
        binding.fishBallText.setTextColor(Color.parseColor("#3b79ae"));
        binding.coinImage.setImageResource(R.mipmap.ic_task_coin_ball_current);
        binding.fishBallImage.setImageResource(R.mipmap.ic_task_fish_ball_current);
        binding.dayIndicator.setDay(day, false);
    }

    public void playFinishAnimation() {
        showFinished();
        startIconAnimation();
    }

    /**
     * Shows the completed state without animation and without calling the EndListener.
     */
    public void showFinished() {
        setMask(true);
        binding.iconView.setVisibility(VISIBLE);
    }

    private void startIconAnimation() {
        // Reuses the single Animation loaded in init, whose listener was attached there.
        binding.iconView.startAnimation(animation);
    }

    public interface EndListener {
        void onEnd(boolean complete);
    }
}
