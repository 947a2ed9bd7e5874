/*
 * Shows a bottom-anchored panel for a viewer during the Christmas event. The prize and player
 * names appear at once; after short delays the prize picture is loaded and then dropped along a
 * curved path, and the result layout replaces the opening layout. Timing comes from runnables
 * posted to the main thread plus an eight-second timer that closes the panel. dismissDialog is the
 * shared exit: it removes the pending runnables and stops the timer and the animator.
 */
package com.cymevio.claw.ui.dialog.result;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quararen.image.ImageLoader;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.util.AppContext;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.CatchResultChristmasViewerDialogBinding;
import com.cymevio.claw.utils.MainThreadUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 圣诞观众弹窗.
 */

public class CatchResultChristmasViewerDialog extends BaseFragment<CatchResultChristmasViewerDialogBinding> {

    private static final String KEY_WAWA_URL = "wawaUrl";
    private static final String KEY_WAWA_NAME = "wawa_name";
    private static final String KEY_USER_NAME = "user_name";

    /**
     * 圣诞观众弹窗
     *
     * @param fragmentManager      fragmentManager
     * @param wawaUrl
     * @param wawaName
     * @param userName
     */
    public static void show(FragmentManager fragmentManager, String wawaUrl, String wawaName, String userName) {
        // Wraps this fragment in a CommonDialogFragment anchored at the bottom; the three strings
        // travel in the fragment's arguments and are read back in setViewData and loadContent.
        new CommonDialogFragment.DialogFragmentBuilder()
                .setGravity(Gravity.BOTTOM)
                .build().show(fragmentManager, newInstance(wawaUrl, wawaName, userName));
    }

    /**
     * 构造体
     *
     * @param wawaUrl
     * @param wawaName
     * @param userName
     * @return
     */
    private static CatchResultChristmasViewerDialog newInstance(String wawaUrl, String wawaName, String userName) {
        CatchResultChristmasViewerDialog fragment = new CatchResultChristmasViewerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WAWA_URL, wawaUrl);
        bundle.putString(KEY_WAWA_NAME, wawaName);
        bundle.putString(KEY_USER_NAME, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only onFinish matters. The timer is started by loadContent, so the panel closes about 8.3 s
     * after setViewData (a 300 ms delay plus 8000 ms).
     */
    private CountDownTimer timer = new CountDownTimer(8000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // do nothing
        }

        @Override
        public void onFinish() {
            dismissDialog();
        }
    };

    /**
     * Kept in a field so dismissDialog can remove this same instance if the panel closes before
     * the 300 ms delay elapses.
     */
    private Runnable loadRunnable = () -> loadContent();

    /**
     * Posted 4000 ms after loadContent. With the 300 ms delay the drop starts near 4.3 s and ends
     * near 5.3 s, before the timer closes the panel near 8.3 s.
     */
    private Runnable showRunnable = () -> {
        animateAlongPath(mBinding.triggerIv, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Matches the 0.2 scale that the update listener gives at path distance 0, so the
                // picture appears at the size the drop starts from.
                mBinding.triggerIv.setScaleX(0.2f);
                mBinding.triggerIv.setScaleY(0.2f);
                mBinding.triggerIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel in dismissDialog also delivers onAnimationEnd, so this layout
                // swap also runs when the panel is closed mid-drop.
                mBinding.openingLayout.setVisibility(View.GONE);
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

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_catch_result_viewer_christmas;
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void setViewData(Bundle viewState) {
        mBinding.setDialog(this);

        // With no arguments there is nothing to show, so the panel closes at once and no runnable
        // is posted.
        if (getArguments() == null) {
            dismissDialog();
        } else {
            MainThreadUtils.postDelayed2(loadRunnable, 300);
            mBinding.nameTv.setText(getArguments().getString(KEY_WAWA_NAME, ""));
            mBinding.playerNameTv.setText(getArguments().getString(KEY_USER_NAME, ""));
        }
    }

    /**
     * 加载弹窗内容
     */
    private void loadContent() {
        timer.start();

        String url = getArguments().getString(KEY_WAWA_URL, "");
        ImageLoader.with(this)
                .load(url)
                .into(mBinding.triggerIv);

        MainThreadUtils.postDelayed2(showRunnable, 4000);
        try {
            // If GIF decoding throws IOException, only the trace is printed; resultGifIv keeps its
            // content and the drop still runs.
            GifDrawable gifDrawable = new GifDrawable(AppContext.getApplication().getResources(), R.mipmap.pic_result_succeed);
            mBinding.resultGifIv.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private ValueAnimator animator;

    /**
     * 娃娃执行路线动画
     *
     * @param targetView
     * @param l
     */
    private void animateAlongPath(final View targetView, Animator.AnimatorListener l) {
        // Builds a quadratic curve at a fixed X. Pulled by the control point at Y − diffY/3, it
        // rises to Y − diffY/15 at t = 0.2 and ends at Y + diffY. For diffY = 300 px the path is
        // about 340 px long.
        final Path path = new Path();
        final PathMeasure pathMeasure = new PathMeasure();
        final float[] pos = new float[2];
        int diffY = AppContext.getApplication().getResources().getDimensionPixelSize(R.dimen.diff_height_anim_viewer_christmas);
        // Scale grows linearly with distance: 0.2 + 0.8·value/anchor. Since anchor (5·diffY/3)
        // exceeds the path length (about 17·diffY/15), the scale stops short of 1; with diffY =
        // 300 it ends at 0.2 + 0.8·340/500 ≈ 0.74.
        final float anchor = 5f * diffY / 3f;
        // Translation is the path point minus this captured start, so each frame offsets the view
        // from where it stood when the drop began.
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
     * Removing both runnables first means no load or drop starts after dismissal is requested;
     * then the animator, if a drop began, and the close timer are cancelled.
     */
    public void dismissDialog() {
        MainThreadUtils.removeCallbacks2(showRunnable);
        MainThreadUtils.removeCallbacks2(loadRunnable);
        CommonDialogFragment.dismissFragment(this);
        if (null != animator) {
            animator.cancel();
        }
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * 关闭
     */
    public void onCloseClick() {
        dismissDialog();
    }
}
