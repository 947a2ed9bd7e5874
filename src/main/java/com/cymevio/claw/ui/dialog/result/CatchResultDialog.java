/*
 * Shows the centred result panel after a catch attempt and offers another game through a
 * ten-second countdown. Background and picture are chosen from whether the catch succeeded (state
 * 2) and from the Christmas flag. The result bean arrives as JSON in the arguments, while the
 * listener is set directly on the instance. Clicks, back presses and the countdown each record a
 * close action code and call dismissDialog; the code is reported with the result when the fragment
 * detaches. Only a Christmas success drops the prize picture along a curved path, after a delay,
 * before the result layout shows.
 */
package com.cymevio.claw.ui.dialog.result;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.util.AppContext;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.CatchResultDialogBinding;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.GameResultListener;
import com.cymevio.claw.utils.MainThreadUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 抓取结果弹窗 抓中，未抓中.
 */
public class CatchResultDialog extends BaseFragment<CatchResultDialogBinding> {

    private static final String TAG = CatchResultDialog.class.getSimpleName();
    private static final String KEY_DATA = TAG + ":data";
    private static final String KEY_IS_CHRISTMAS = TAG + ":isChristmas";

    /**
     *
     * @param manager                fragment的manager
     * @param catchResult            抓取结果bean
     * @param resultListener         结果动作的回调监听
     * @param isChristmas            是否是圣诞活动
     */
    public static void show(FragmentManager manager,
                            CatchResultBean catchResult,
                            GameResultListener resultListener,
                            boolean isChristmas) {
        // The listener is attached to the fragment instance in newInstance rather than passed
        // through the Bundle.
        new CommonDialogFragment.DialogFragmentBuilder()
                .setGravity(Gravity.CENTER)
                .build().show(manager, newInstance(catchResult, resultListener, isChristmas));
    }

    private static CatchResultDialog newInstance(CatchResultBean catchResult, GameResultListener simpleListener, boolean isChristmas) {
        CatchResultDialog fragment = new CatchResultDialog();
        fragment.setListener(simpleListener);
        Bundle bundle = new Bundle();
        // Stored as JSON and parsed back in setViewData; a null parse closes the panel.
        bundle.putString(KEY_DATA, JsonUtil.toJson(catchResult));
        bundle.putBoolean(KEY_IS_CHRISTMAS, isChristmas);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GameResultListener listener;// 本次动作的回调监听
    private CatchResultBean result;// 本次抓取的结果bean
    private CountDownTimer countDownTimer;//倒计时
    private Context context;// dialog上下文
    private boolean christmas;//圣诞节期间的开关

    /**
     * Only the last value set before detach is reported; a dismissal with no recorded action
     * reports the initial 0.
     */
    private int closeAction = 0;// dialog结束动作，0：默认/异常退出，1：再来一次，2：退出，3：超时
    /**
     * bindViews resets it to 10 and then keeps it equal to the whole seconds left; the click and
     * back handlers compare it with 0 to tell whether time has run out.
     */
    private int countdownSeconds = 12;// 倒计时数值，为了记录异常退出（回退/手机锁屏）时的状态

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_catch_result;
    }

    /**
     * presenter的listener
     *
     * @param presenterListener
     */
    public void setListener(GameResultListener presenterListener) {
        this.listener = presenterListener;
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void setViewData(Bundle viewState) {
        mBinding.setDialog(this);
        Bundle args = getArguments();
        if (args == null) {
            dismissDialog();
        } else {
            // bindViews reads result.getWawa(), so a null result must be stopped here.
            result = JsonUtil.fromJson(args.getString(KEY_DATA), CatchResultBean.class);
            if (result == null) {
                dismissDialog();
            } else {
                christmas = args.getBoolean(KEY_IS_CHRISTMAS, false);
                bindViews();
                mBinding.resultBgIv.setImageResource(getBackgroundRes());
                // Posted on the view rather than through MainThreadUtils, so dismissDialog does
                // not remove this 300 ms callback.
                mBinding.resultBgIv.postDelayed(() -> loadResultImage(), 300);
            }
        }
    }

    /**
     * 包括动画的过程
     */
    private void loadResultImage() {
        // Handles four cases. A Christmas success loads the prize picture into triggerIv, sets the
        // success GIF and schedules the drop. A Christmas miss shows the viewer failure image.
        // Outside Christmas only the success or failure image is loaded, with no drop.
        if (isChristmas()) {
            if (isSuccess()) {//抓中了
                String wawaPicUrl = result.getWawa().getPicUrl();
                ImageLoader.with(this)
                        .load(wawaPicUrl)
                        .scaleType(ImageScaleType.CENTER_INSIDE)
                        .into(mBinding.triggerIv);
                // Waits 4000 ms so the prize picture can load; with the 300 ms delay the drop
                // starts about 4.3 s in, inside the ten-second countdown.
                MainThreadUtils.postDelayed2(showRunnable, 4000);
                try {
                    GifDrawable gifDrawable = new GifDrawable(AppContext.getApplication().getResources(), R.mipmap.pic_result_succeed);
                    mBinding.resultGifIv.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {//没抓中
                ImageLoader.with(this)
                        .load(R.mipmap.pic_result_failed_viewer)
                        .scaleType(ImageScaleType.CENTER_INSIDE)
                        .into(mBinding.resultGifIv);
            }
        } else {
            if (isSuccess()) {
                ImageLoader.with(this)
                        .load(R.mipmap.pic_result_succeed)
                        .scaleType(ImageScaleType.CENTER_INSIDE)
                        .into(mBinding.resultGifIv);
            } else {
                ImageLoader.with(this)
                        .load(R.mipmap.pic_result_failed)
                        .scaleType(ImageScaleType.CENTER_INSIDE)
                        .into(mBinding.resultGifIv);
            }

        }
    }

    private void bindViews() {
        // Cached for the countdown callbacks, which format the button text through it.
        context = getContext();
        mBinding.executePendingBindings();
        // 本次游戏的控制消耗时间
        mBinding.timeTv.setText(String.format(context.getString(R.string.use_time), result.getPlayTimes()));
        // 偶遇边界处理：如果上一次的倒计时还未结束，尝试取消掉
        if (countDownTimer != null) {
            // Cancelling an earlier timer stops two countdowns from writing to the same button if
            // bindViews runs again.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 娃娃名字
        mBinding.nameTv.setText(result.getWawa().getName() + "");
        // 抓取结果，获得的游戏币数量
        mBinding.awardNumTv.setText(result.getAwardFishball() + "");
        // 初始化邀请玩家再来一次的按钮
        mBinding.confirmTv.setEnabled(true);
        // The countdown always restarts at 10 here, replacing the field's initial 12.
        countdownSeconds = 10;
        mBinding.confirmTv.setText(String.format(context.getString(R.string.again_game_countdown), countdownSeconds));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 邀请玩家再来一次，超时退出
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 9950 ms left gives 9, and anything under
                // 1000 ms gives 0. In the last second, onAgainClick therefore no longer records 1
                // and onBackAction no longer writes 0.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                mBinding.confirmTv.setText(String.format(context.getString(R.string.again_game_countdown), countdownSeconds));
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                mBinding.confirmTv.setText(String.format(context.getString(R.string.again_game_countdown), countdownSeconds));
                // Disabling the button stops further again-clicks once time is up.
                mBinding.confirmTv.setEnabled(false);
                // The timeout code is recorded only when a listener exists, since only the
                // listener receives it.
                if (listener != null) {
                    // The timeout is recorded here and reported once by onDetach.
                    setCloseAction(3);
                }
                dismissDialog();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown with the view so onTick and onFinish cannot reach mBinding
        // afterwards; dismissDialog itself does not cancel this timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private Runnable showRunnable = () -> {
        animateAlongPath(mBinding.triggerIv, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.triggerIv.setScaleX(0.2f);
                mBinding.triggerIv.setScaleY(0.2f);
                // Unlike the viewer panel, the opening layout is hidden as soon as the drop
                // starts, and the result layout appears when it ends.
                mBinding.openingLayout.setVisibility(View.GONE);
                mBinding.triggerIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel in dismissDialog also delivers onAnimationEnd, so this also runs
                // when the panel closes mid-drop.
                mBinding.resultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
    };

    private ValueAnimator animator;

    /**
     * 娃娃执行路线动画
     *
     * @param targetView
     * @param l
     */
    private void animateAlongPath(final View targetView, Animator.AnimatorListener l) {
        // Uses the same curve as the viewer panel, sized by diff_height_anim_christmas. X stays
        // fixed while Y rises to Y − diffY/15 and ends at Y + diffY, about 17·diffY/15 of travel;
        // scale goes from 0.2 to about 0.74.
        final Path path = new Path();
        final PathMeasure pathMeasure = new PathMeasure();
        final float[] pos = new float[2];
        int diffY = AppContext.getApplication().getResources().getDimensionPixelSize(R.dimen.diff_height_anim_christmas);
        final float anchor = 5f * diffY / 3f;
        final float initialX = targetView.getX();
        final float initialY = targetView.getY();
        path.reset();
        path.moveTo(targetView.getX(), targetView.getY());
        path.quadTo(targetView.getX(), targetView.getY() - diffY / 3f, targetView.getX(), targetView.getY() + diffY);
        pathMeasure.setPath(path, false);
        animator = ValueAnimator.ofFloat(0.0F, pathMeasure.getLength());
        animator.setDuration(1000);
        LinearInterpolator interpolator = new LinearInterpolator();
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                pathMeasure.getPosTan(value, pos, null);
                targetView.setTranslationX(pos[0] - initialX);
                targetView.setTranslationY(pos[1] - initialY);
                targetView.setScaleX(0.2f + 0.8f * (value / anchor));
                targetView.setScaleY(0.2f + 0.8f * (value / anchor));
            }
        });
        animator.addListener(l);
        animator.start();
    }

    /**
     * 获取背景资源id.
     *
     * @return
     */
    @DrawableRes
    private int getBackgroundRes() {
        // The failure background is the default; a Christmas miss passes through the empty branch
        // and keeps it.
        int background = R.mipmap.bg_game_result_failed;
        if (isSuccess() && isChristmas()) {//成功&&圣诞
            background = R.mipmap.bg_game_result_succeed_christmas;
        } else if (isSuccess()) {//成功非圣诞
            background = R.mipmap.bg_game_result_success;
        } else if (isChristmas()) {//失败圣诞，失败图标共用

        }
        return background;
    }

    /**
     * 是否是抓中了
     *
     * @return
     */
    private boolean isSuccess() {
        // Only state 2 counts as caught; any other state, or a null result, counts as a miss.
        return null != result && result.getState() == 2;
    }

    /**
     * 是否是圣诞活动
     *
     * @return
     */
    private boolean isChristmas() {
        return christmas;
    }

    /**
     * 关闭弹窗并取消动画
     */
    public void dismissDialog() {
        MainThreadUtils.removeCallbacks2(showRunnable);
        CommonDialogFragment.dismissFragment(this);
        if (null != animator) {
            animator.cancel();
        }
    }

    /**
     * 再来一局
     */
    public void onAgainClick() {
        // Action 1 is recorded only while time remains; once the countdown reads 0, the earlier
        // code (3 after a timeout) is kept.
        if (countdownSeconds > 0) {
            setCloseAction(1);// 设置关闭动作为再来一次
        }
        dismissDialog();
    }

    /**
     * 退出
     */
    public void onExitClick() {
        // Exit is recorded whatever the countdown shows.
        setCloseAction(2);
        dismissDialog();
    }

    @Override
    public boolean onBackPressed() {
        // The close action is set before the base class handles the back press, and its return
        // value is passed through unchanged.
        onBackAction();
        return super.onBackPressed();
    }

    /**
     * 回退或者手机锁屏
     */
    public void onBackAction() {
        // While time remains, any earlier code is overwritten with 0; after the countdown reaches
        // 0 the stored code stands.
        if (countdownSeconds > 0 && listener != null) {// 如果数值大于0，则认为是异常退出
            setCloseAction(0);
        }
        dismissDialog();
    }

    private void setCloseAction(int closeAction) {
        this.closeAction = closeAction;
    }

    @Override
    public void onDetach() {
        if (listener != null) {
            // One callback per detach carries whichever code was stored last; result is null here
            // if the arguments were missing or did not parse.
            listener.onResultAction(closeAction, result);
        }
        super.onDetach();
    }
}
