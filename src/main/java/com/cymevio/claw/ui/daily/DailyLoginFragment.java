/*
 * Seven-day sign-in dialog. newInstance stores the task as JSON under "item_info", the same key
 * DailyLoginPresenter.initData reads. setViewData writes the cumulative-day text and each day's
 * award, then after 500 ms marks earlier days finished, makes the current day active and records
 * its window location. Claiming disables the button and asks the presenter. Success sets the coin
 * counter's range, adds one to the day count, plays the current day's finish animation and flies a
 * coin image from that day to the counter icon, which bounces on arrival; failure re-enables the
 * button. When a day item ends with coin play, a "+N" text animates and the counter counts up.
 */
package com.cymevio.claw.ui.daily;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.LoginLayoutTaskDailyBinding;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.PrizeTask;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.SpanUtils;
import com.cymevio.claw.utils.events.StateCode;
import com.cymevio.claw.widget.DailyItemView;

import java.util.Map;

/**
 * 每日登录签到
 */

public class DailyLoginFragment extends BaseMvpFragment<DailyLoginPresenter, LoginLayoutTaskDailyBinding> implements
        DailyLoginContract.ViewContract {

    //金币飞行路径测量
    private PathMeasure pathMeasure;
    //当前所处位置
    private float[] position = new float[2];
    //当前任务项在窗口中的位置
    private int[] targetLocation;
    //加金币动画
    private Animation coinAnimation;
    //任务奖励金币数
    private int earnedCoin;

    public static DailyLoginFragment newInstance(DailyTaskItem task) {
        Bundle args = new Bundle();
        DailyLoginFragment fragment = new DailyLoginFragment();
        args.putString("item_info", JsonUtil.toJson(task));
        fragment.setArgumentsData(args);
        return fragment;
    }

    public static void show(@NonNull FragmentManager manager, @NonNull DailyTaskItem item) {
        // Nothing is shown once the manager has saved its state; otherwise the dialog is built
        // top-aligned.
        if (!manager.isStateSaved()) {
            new CommonDialogFragment.DialogFragmentBuilder().setGravity(Gravity.TOP).build()
                    .show(manager, DailyLoginFragment.newInstance(item));
        }
    }

    //签到监听
    private DailyItemView.EndListener taskEndListener = new DailyItemView.EndListener() {
        @Override
        public void onEnd(boolean isPlayingCoin) {
            // Shared by all seven day items; only an end that asks for coins plays the +N text and
            // starts the counter.
            if (isPlayingCoin) {
                playCoinAnimation();
                mBinding.coinCountView.startCount();
            }
        }
    };

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the presenter's current progress each time it runs.
            setCurrentMission(presenter.getTask().getProcessCurrent());
        }
    };

    @Override
    protected int requestLayoutId() {
        return R.layout.login_layout_task_daily;
    }

    @Override
    protected void initView(View view) {
        // The close button dismisses through CommonDialogFragment, which hosts this fragment.
        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismissDialog(DailyLoginFragment.this);
            }
        });
        // The counter starts at the session's coin balance.
        mBinding.coinCountView.setText(UserSession.getCoin() + "");
        mBinding.claimButton.setOnClickListener(v -> {
            //领取奖励
            if (mBinding.claimButton.isEnabled()) {
                mBinding.claimButton.setEnabled(false);
                presenter.claimGift();
            }
        });
        mBinding.dayOneItem.setEndListener(taskEndListener);
        mBinding.dayTwoItem.setEndListener(taskEndListener);
        mBinding.dayThreeItem.setEndListener(taskEndListener);
        mBinding.dayFourItem.setEndListener(taskEndListener);
        mBinding.dayFiveItem.setEndListener(taskEndListener);
        mBinding.daySixItem.setEndListener(taskEndListener);
        mBinding.daySevenItem.setEndListener(taskEndListener);
    }

    /**
     * 累积签到天数
     */
    private void showCumulativeDays(int offset) {
        String cumulativeText;
        // The offset is 0 on first display and 1 after a claim, so the count includes today; for
        // example, a cumulative 3 shows and highlights 4 after claiming. isCumulative selects the
        // sign_day_add label, otherwise sign_day_all is used.
        if (!presenter.getTask().isCumulative()) {
            cumulativeText = getString(R.string.sign_day_all) + " " +
                    (presenter.getTask().getCurrentCumulative() + offset) + " " + getString(R.string.day_str);
        } else {
            cumulativeText = getString(R.string.sign_day_add) + " " +
                    (presenter.getTask().getCurrentCumulative() + offset) + " " + getString(R.string.day_str);
        }
        mBinding.cumulativeDaysText.setText(SpanUtils.highlightText(getActivityContext(), cumulativeText,
                presenter.getTask().getCurrentCumulative() + offset + "", R.color.color_ff5028));
    }

    private void bindTaskInfo(Map<String, PrizeTask> maps) {
        // Keys are the day numbers "1" to "7"; a missing key leaves that day item unchanged.
        if (maps.containsKey("7")) {
            mBinding.daySevenItem.setTaskInfo(maps.get("7"));
        }
        if (maps.containsKey("6")) {
            mBinding.daySixItem.setTaskInfo(maps.get("6"));
        }
        if (maps.containsKey("5")) {
            mBinding.dayFiveItem.setTaskInfo(maps.get("5"));
        }
        if (maps.containsKey("4")) {
            mBinding.dayFourItem.setTaskInfo(maps.get("4"));
        }
        if (maps.containsKey("3")) {
            mBinding.dayThreeItem.setTaskInfo(maps.get("3"));
        }
        if (maps.containsKey("2")) {
            mBinding.dayTwoItem.setTaskInfo(maps.get("2"));
        }
        if (maps.containsKey("1")) {
            mBinding.dayOneItem.setTaskInfo(maps.get("1"));
        }
    }

    //根据当前进度，切换到相应任务
    private void setCurrentMission(int current) {
        // A fresh array on each call; values outside 1 to 7 leave it at {0, 0}. Example: current 3
        // shows days 1 and 2 finished, makes day 3 active and stores day 3's window position as
        // the coin's start.
        targetLocation = new int[2];
        switch (current) {
            case 7:
                mBinding.dayOneItem.showFinished();
                mBinding.dayTwoItem.showFinished();
                mBinding.dayThreeItem.showFinished();
                mBinding.dayFourItem.showFinished();
                mBinding.dayFiveItem.showFinished();
                mBinding.daySixItem.showFinished();
                mBinding.daySevenItem.setCurrentTaskMission(7);
                mBinding.daySevenItem.getLocationInWindow(targetLocation);
                break;
            case 6:
                mBinding.dayOneItem.showFinished();
                mBinding.dayTwoItem.showFinished();
                mBinding.dayThreeItem.showFinished();
                mBinding.dayFourItem.showFinished();
                mBinding.dayFiveItem.showFinished();
                mBinding.daySixItem.setCurrentTaskMission(6);
                mBinding.daySixItem.getLocationInWindow(targetLocation);
                break;
            case 5:
                mBinding.dayOneItem.showFinished();
                mBinding.dayTwoItem.showFinished();
                mBinding.dayThreeItem.showFinished();
                mBinding.dayFourItem.showFinished();
                mBinding.dayFiveItem.setCurrentTaskMission(5);
                mBinding.dayFiveItem.getLocationInWindow(targetLocation);
                break;
            case 4:
                mBinding.dayOneItem.showFinished();
                mBinding.dayTwoItem.showFinished();
                mBinding.dayThreeItem.showFinished();
                mBinding.dayFourItem.setCurrentTaskMission(4);
                mBinding.dayFourItem.getLocationInWindow(targetLocation);
                break;
            case 3:
                mBinding.dayOneItem.showFinished();
                mBinding.dayTwoItem.showFinished();
                mBinding.dayThreeItem.setCurrentTaskMission(3);
                mBinding.dayThreeItem.getLocationInWindow(targetLocation);
                break;
            case 2:
                mBinding.dayOneItem.showFinished();
                mBinding.dayTwoItem.setCurrentTaskMission(2);
                mBinding.dayTwoItem.getLocationInWindow(targetLocation);
                break;
            case 1:
                mBinding.dayOneItem.setCurrentTaskMission(1);
                mBinding.dayOneItem.getLocationInWindow(targetLocation);
                break;
            default:
                break;
        }
    }

    @Override
    public void showClaimedReward(PrizeTask task) {
        // Kept for the +N text that plays later, when a day item ends.
        earnedCoin = task.getReceiveCoin();
        // Example: a balance of 100 and a reward of 20 make the counter run from 100 to 120.
        mBinding.coinCountView.setCountRange(UserSession.getCoin(), UserSession.getCoin() + task.getReceiveCoin());
        showCumulativeDays(1);
        // Uses the same progress value as setCurrentMission, so the finish animation and the
        // coin's start refer to the same day.
        completeTask(presenter.getTask().getProcessCurrent());
    }

    @Override
    protected void setViewData(Bundle bundle) {
        showCumulativeDays(0);
        bindTaskInfo(presenter.getTask().awards);
        // Removes any pending post first so only one progress update is queued, then runs it after
        // 500 ms.
        AsyncUtils.removeCallbacks2(progressRunnable);
        AsyncUtils.postDelayed2(progressRunnable, 500);
    }

    @Override
    public void showClaimFailed() {
        // Re-enables the claim button that was disabled on tap.
        mBinding.claimButton.setEnabled(true);
    }

    private Animation.AnimationListener coinAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The +N text is visible only while its animation runs; it is hidden and cleared at
            // the end.
            mBinding.addCoinText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mBinding.addCoinText.setVisibility(View.GONE);
            mBinding.addCoinText.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private void playCoinAnimation() {
        // Loaded once and reused; the listener is attached only when it is loaded.
        if (coinAnimation == null) {
            coinAnimation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.add_coin);
            coinAnimation.setAnimationListener(coinAnimationListener);
        }
        mBinding.addCoinText.setText("+" + earnedCoin);
        mBinding.addCoinText.startAnimation(coinAnimation);
    }

    /**
     * Only the current day plays its finish animation; values outside 1 to 7 play none, but the
     * coin still flies.
     */
    private void completeTask(int current) {
        switch (current) {
            case 7:
                mBinding.daySevenItem.playFinishAnimation();
                break;
            case 6:
                mBinding.daySixItem.playFinishAnimation();
                break;
            case 5:
                mBinding.dayFiveItem.playFinishAnimation();
                break;
            case 4:
                mBinding.dayFourItem.playFinishAnimation();
                break;
            case 3:
                mBinding.dayThreeItem.playFinishAnimation();
                break;
            case 2:
                mBinding.dayTwoItem.playFinishAnimation();
                break;
            case 1:
                mBinding.dayOneItem.playFinishAnimation();
                break;
            default:
                break;
        }
        //飞金币到计数器上
        flyCoinToCounter();
    }

    private void flyCoinToCounter() {
        // Needs targetLocation from setCurrentMission, which the delayed progress runnable sets.
        flyCoinAnimation(mBinding.animationContainer, targetLocation, mBinding.coinCounterIcon);
    }

    /**
     * 弹动金币计数器
     */
    public void bounceCoinCounter() {
        // Clears any translation and starts at 1.5 scale, then bounces back to 1.0 over 300 ms.
        ViewCompat.setTranslationX(mBinding.coinCounterIcon, 0);
        ViewCompat.setTranslationY(mBinding.coinCounterIcon, 0);
        ViewCompat.setScaleX(mBinding.coinCounterIcon, 1.5f);
        ViewCompat.setScaleY(mBinding.coinCounterIcon, 1.5f);
        ViewCompat.animate(mBinding.coinCounterIcon)
                .setInterpolator(new BounceInterpolator())
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        mBinding.coinCounterIcon.clearAnimation();
                    }
                }).start();
    }

    /**
     * 将金币从原点飞到目标点
     *
     * @param parent 动画路径所在容器
     * @param start  起点坐标
     * @param end    目标视图
     */
    private void flyCoinAnimation(FrameLayout parent, int[] start, View end) {
        // The coin is added with default FrameLayout gravity at the container's top-left, so its
        // translation equals its position inside the container.
        final ImageView coin = new ImageView(getActivityContext());
        coin.setImageResource(R.mipmap.ic_coin);
        parent.addView(coin, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int[] positionParent = new int[2];
        parent.getLocationInWindow(positionParent);
        int[] positionEnd = new int[2];
        end.getLocationInWindow(positionEnd);
        //动画的初始位置和结束位置
        float startX = start[0] - positionParent[0] + mBinding.dayOneItem.getWidth() / 2;
        // Window positions become container-relative by subtracting the container's origin. The
        // start is centred using day one's size, and the end is offset by a fifth of the target's
        // width. Example: an item at (200, 400), a container at (0, 100) and an 80×100 item give a
        // start of (240, 350).
        float startY = start[1] - positionParent[1] + mBinding.dayOneItem.getHeight() / 2;
        float endX = positionEnd[0] - positionParent[0] + end.getWidth() / 5;
        float endY = positionEnd[1] - positionParent[1];
        //用于确定动画路径曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // Because the control point sits on the start point, the quadratic is a straight segment
        // from start to end.
        path.quadTo(startX, startY, endX, endY);
        //计算出运动轨迹路线
        pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its full length over 500 ms at constant
        // speed; each frame places the coin at the matching point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, position, null);
                coin.setTranslationX(position[0]);
                coin.setTranslationY(position[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The coin is removed from the container before the counter bounces.
                parent.removeView(coin);
                bounceCoinCounter();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDestroy() {
        // Posts StateCode(2) on EventBusTop and cancels the +N animation before the base teardown.
        EventBusTop.getDefault().post(new StateCode(2));
        if (coinAnimation != null) {
            coinAnimation.cancel();
            coinAnimation = null;
        }
        super.onDestroy();
    }
}
