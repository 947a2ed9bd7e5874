/*
 * A red packet door scene sized from the display width: two door views slide in from the screen
 * edges, then a countdown timer fires three timed stages on the doors while an animated image from
 * a raw resource plays. openDoor and closeDoor pick mirrored image and offset sets and share one
 * timeline, with closeDoor's stages landing one tick later. The offsets live in fields that the
 * timer reads. The listener hears only when the whole countdown runs out without being cancelled,
 * and detaching from the window cancels it.
 */
package com.cymevio.claw.widget;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.RedPacketDoorBinding;

import pl.droidsonroids.gif.InputSource;

public class RedPacketDoorUpDownView extends FrameLayout {
    /**
     * Length of the whole timeline in milliseconds; the countdown runs this long, and onFinish
     * reports it as the played time.
     */
    public static final long TOTAL_DURATION = 12400L;
    /**
     * Selects the image set and offset signs in startDoorAnimation; STATE_UP also delays each
     * stage by one 80 ms tick.
     */
    private static final int STATE_DOWN = 1;
    private static final int STATE_UP = 2;

    private RedPacketDoorBinding binding;
    private CountDownTimer countDownTimer;
    @Nullable
    private AnimationEndListener animEndListener;

    /**
     * Chosen anew on each start; the two offsets are read by the countdown when its stages fire
     * and have opposite signs in the two states.
     */
    private int rawResId;
    private int leftDoorImage;
    private int rightDoorImage;
    private int doorSlideOffset;
    private int doorReturnOffset;

    public RedPacketDoorUpDownView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public RedPacketDoorUpDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RedPacketDoorUpDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RedPacketDoorUpDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaches the inflated layout to this view; every other method reaches the doors and the
        // animated image through binding.
        binding = RedPacketDoorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the stages and the end callback once the view leaves the window; animators already
        // running are not touched.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public void openDoor() {
        startDoorAnimation(STATE_DOWN);
    }

    public void closeDoor() {
        startDoorAnimation(STATE_UP);
    }

    public void setOnAnimEndListener(AnimationEndListener animEndListener) {
        this.animEndListener = animEndListener;
    }

    /**
     * 设置空点击监听以拦截触摸
     *
     * @param blocked true, 只拦截左右两扇门; false, 拦截整个视图
     */
    public void setTouchBlocked(boolean blocked) {
        // Each call only adds listeners; ones set by an earlier call stay in place.
        if (blocked) {
            binding.leftDoor.setOnClickListener(v -> {
            });
            binding.rightDoor.setOnClickListener(v -> {
            });
        } else {
            binding.getRoot().setOnClickListener(v -> {
            });
        }
    }

    private void startDoorAnimation(int state) {
        // With a non-Activity context nothing starts: no slide, no countdown, and the listener is
        // never called.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            int px_16 = getResources().getDimensionPixelSize(R.dimen.px_16);
            int px_10 = getResources().getDimensionPixelOffset(R.dimen.px_10);

            if (state == STATE_DOWN) {
                rawResId = R.raw.img_red_packet_to_one;
                leftDoorImage = R.mipmap.img_red_packet_door_left_down;
                rightDoorImage = R.mipmap.img_red_packet_door_right_down;
                doorSlideOffset = px_16;
                doorReturnOffset = -px_10;
            } else {
                rawResId = R.raw.img_red_packet_to_two;
                leftDoorImage = R.mipmap.img_red_packet_door_left_up;
                rightDoorImage = R.mipmap.img_red_packet_door_right_up;
                doorSlideOffset = -px_16;
                doorReturnOffset = px_10;
            }
            binding.leftDoor.setBackgroundResource(leftDoorImage);
            binding.rightDoor.setBackgroundResource(rightDoorImage);
            Point point = new Point();
            // Door offsets come from the display width; for a 1080 px wide display halfWidth is
            // 540, so the left door starts at -540 and the right at 540.
            activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);

            int halfWidth = point.x / 2;

            // 左右门滑出
            ObjectAnimator leftDoorAnimation = createSlideAnimator(binding.leftDoor, -halfWidth);
            ObjectAnimator rightDoorAnimation = createSlideAnimator(binding.rightDoor, halfWidth);

            AnimatorSet doorAnimatorSet = new AnimatorSet();
            doorAnimatorSet.play(leftDoorAnimation)
                    .with(rightDoorAnimation);
            doorAnimatorSet.start();

            // Cancelling the old countdown keeps a restart from running two timelines that both
            // move the doors and both call the listener.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 80 ms for 12400 ms; stages key off elapsed time, so each one fires on
            // the first tick at or past its threshold.
            countDownTimer = new CountDownTimer(TOTAL_DURATION, 80L) {
                // Per-run flags so each stage fires once, even though every later tick also passes
                // its threshold.
                boolean slideTriggered;
                boolean returnTriggered;
                boolean swingTriggered;

                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed time: with millisUntilFinished at 8640, fire is 3760 and the first
                    // stage starts; for STATE_UP it would be 3680, so that stage waits one more
                    // tick.
                    long fire = TOTAL_DURATION - millisUntilFinished;
                    if (state == STATE_UP) {
                        // 开门上，滞后一个周期
                        fire -= 80L;
                    }

                    // First stage at 3.76 s: both doors move by doorSlideOffset over 240 ms and
                    // come back over 240 ms.
                    if (!slideTriggered && fire >= 3760L) {
                        slideTriggered = true;
                        // 门上下
                        animateTranslationY(binding.leftDoor, doorSlideOffset, 240L, 240L);
                        animateTranslationY(binding.rightDoor, doorSlideOffset, 240L, 240L);
                    }

                    // Second stage at 8.48 s: a shorter 160 ms move by doorReturnOffset, then a
                    // slower 400 ms return.
                    if (!returnTriggered && fire >= 8480L) {
                        returnTriggered = true;
                        // 门归位
                        animateTranslationY(binding.leftDoor, doorReturnOffset, 160L, 400L);
                        animateTranslationY(binding.rightDoor, doorReturnOffset, 160L, 400L);
                    }

                    // Third stage at 9.92 s: the doors slide back out to the edges over 2400 ms,
                    // ending near 12.32 s, just before the countdown ends.
                    if (!swingTriggered && fire >= 9920L) {
                        swingTriggered = true;
                        // 左右门归位
                        ObjectAnimator leftDoorAnimation = createReturnAnimator(binding.leftDoor, -halfWidth);
                        ObjectAnimator rightDoorAnimation = createReturnAnimator(binding.rightDoor, halfWidth);
                        AnimatorSet doorAnimatorSet = new AnimatorSet();
                        doorAnimatorSet.play(leftDoorAnimation)
                                .with(rightDoorAnimation);
                        doorAnimatorSet.start();
                    }
                }

                @Override
                public void onFinish() {
                    if (animEndListener != null) {
                        animEndListener.onAnimationEnd(TOTAL_DURATION);
                    }
                }
            };
            countDownTimer.start();

            // 开始动画图片
            binding.gifView.setInputSource(new InputSource.ResourcesSource(getResources(), rawResId));
        }
    }

    /**
     * 门展开动画
     *
     * @param view   目标视图
     * @param offset 偏移量，左边为负值，右边为正值
     * @return ObjectAnimator
     */
    private ObjectAnimator createSlideAnimator(View view, int offset) {
        // Jumps the door to its edge position before the animator runs. With offset -540 the
        // keyframes are -540, -270 at 30%, -172.8 at 50%, -162 at 70% and 0 at the end, so the
        // door slows near its resting place before closing the last stretch.
        view.setTranslationX(offset);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe("translationX",
                        Keyframe.ofFloat(0f, offset),
                        Keyframe.ofFloat(0.3f, offset * 0.5f),
                        Keyframe.ofFloat(0.5f, offset * 0.32f),
                        Keyframe.ofFloat(0.7f, offset * 0.3f),
                        Keyframe.ofFloat(1f, 0f)));

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2400L);
        return animator;
    }

    /**
     * 门关闭动画
     *
     * @param view   目标视图
     * @param offset 偏移量，左边为负值，右边为正值
     * @return ObjectAnimator
     */
    private ObjectAnimator createReturnAnimator(View view, int offset) {
        // Mirror of the slide-in: starts at 0, passes 30%, 32% and 50% of offset, and ends back at
        // the edge.
        view.setTranslationX(0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe("translationX",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(0.3f, offset * 0.3f),
                        Keyframe.ofFloat(0.5f, offset * 0.32f),
                        Keyframe.ofFloat(0.7f, offset * 0.5f),
                        Keyframe.ofFloat(1f, offset)));

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2400L);
        return animator;
    }

    /**
     * 平移 + 回移
     */
    private void animateTranslationY(View view, int offset, long duration1, long duration2) {
        // Two chained legs: the end action starts the return to 0, so the whole move takes
        // duration1 + duration2, for example 240 + 240 ms.
        if (view != null) {
            view.animate()
                    .translationY(offset)
                    .setDuration(duration1)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.animate()
                                    .translationY(0f)
                                    .setDuration(duration2)
                                    .start();
                        }
                    })
                    .start();
        }
    }

    /**
     * 停止倒计计时器
     */
    public void cancelTimer() {
        // Stops the stages and the end callback; animators already started keep running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Callback run from the countdown's onFinish, only when the timeline ends without being
     * cancelled.
     */
    public interface AnimationEndListener {
        /**
         * 动画结束
         *
         * @param playedTime 播放了多长时间，单位（毫秒）
         */
        void onAnimationEnd(long playedTime);
    }
}
