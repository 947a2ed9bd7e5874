/*
 * Shows a screenshot read from a file path, shrinks it slightly, then slides in a panel of share
 * channels whose taps share the decoded image through Umeng's ShareAction. The path travels in the
 * "pic_path" extra set by start and read by checkData, which returns false when the path is null
 * or empty. setViewData decodes the file into the screenshot field, which shareTo reads and
 * onDestroy recycles. initView starts the shrink, and only the end of that animation calls
 * showBottomView, so the panel appears after the image has shrunk.
 */
package com.cymevio.claw.ui.screenshot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.gallania.base.BaseActivity;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityScreenshotShareBinding;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.utils.AsyncUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * @description 截图分享
 */
public class ScreenshotShareActivity extends BaseActivity<ActivityScreenshotShareBinding> {

    /**
     * Set by checkData from the "pic_path" extra; checkData returns false when it is null or
     * empty.
     */
    String picPath;
    /**
     * Null until the decode consumer runs, and stays null if BitmapFactory cannot decode the file;
     * shareTo does nothing while it is null.
     */
    Bitmap screenshot;
    /**
     * Loaded on the first showBottomView call and reused afterwards, with its listener attached
     * only that once.
     */
    private Animation enterAnimation;

    public static void start(Context context, String picpath) {
        Intent intent = new Intent(context, ScreenshotShareActivity.class);
        // The key must match the one read in checkData, or the screen sees an empty path.
        intent.putExtra("pic_path", picpath);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        picPath = getIntent().getStringExtra("pic_path");
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one are
        // rejected alike.
        return !TextUtils.isEmpty(picPath);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_screenshot_share;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        mBinding.shareBottomView.setDescribe(getString(R.string.share_to));
        mBinding.shareBottomView.markAllChannelsSelected();
        // Starts the chain that ends in showBottomView; the share panel is shown from nowhere else
        // in this screen.
        playShrinkAnimation();

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

        // decode the screenshot off the main thread, then show it
        RxUtil.just(picPath, new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String s) throws Exception {
                // Reads the field rather than s, which holds the same value;
                // BitmapFactory.decodeFile returns null for a missing or unreadable file.
                return BitmapFactory.decodeFile(picPath);
            }
        }, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                screenshot = bitmap;
                // The bitmap is both displayed and kept for shareTo, so this same object must not
                // be recycled before onDestroy.
                mBinding.ivScreenshot.setImageBitmap(bitmap);
            }
        }) ;



        mBinding.shareBottomView.setPlatformClickListener(new ShareBottomView.PlatformClickListener() {
            @Override
            public void onPlatformClick(SHARE_MEDIA platform) {
                shareTo(platform);
            }
        });

    }


    /**
     * Scales the image from 100% to 90% on both axes over 300 ms after a 100 ms delay, so a
     * 1000-pixel-wide image ends 900 pixels wide about 400 ms after the call, and then shows the
     * share panel.
     */
    private void playShrinkAnimation() {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.ivScreenshot, "scaleX", 1f, 0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.ivScreenshot, "scaleY", 1f, 0.9f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(300);
        animatorSet.setStartDelay(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // clearAnimation removes only view Animations; the scale set by the
                // ObjectAnimators stays at 0.9.
                mBinding.ivScreenshot.clearAnimation();
                showBottomView();
           }
        });
        animatorSet.start();
    }

    private void showBottomView() {

        if (enterAnimation == null) {
            enterAnimation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.bottomview_anim_enter);
            enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.shareBottomView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Made visible before the enter animation starts so the panel is drawn while it slides in.
        mBinding.shareBottomView.setVisibility(View.VISIBLE);
        mBinding.shareBottomView.startAnimation(enterAnimation);
    }

    /**
     * Wraps the stored bitmap in a UMImage and shares it to the tapped platform; a tap before
     * decoding finishes, or after decoding failed, does nothing.
     */
    private void shareTo(SHARE_MEDIA platform) {
        if (screenshot != null) {
            UMImage umImage = new UMImage(getActivityContext(), screenshot);
            new ShareAction(getActivityContext())
                    .setPlatform(platform)
                    .withMedia(umImage)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }


                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Only the toast is posted to the main thread; finish runs on whatever
                            // thread delivers the callback and closes the screen after a
                            // successful share.
                            AsyncUtils.runOnMainThread(() -> {
                                ToastUtil.show(getActivityContext(), R.string.share_succeed);
                            });
                            finish();

                        }

                        @Override
                        public void onError(final SHARE_MEDIA share_media, final Throwable throwable) {
                            AsyncUtils.runOnMainThread(() -> {
                                // Shows the throwable's message, or the share_failed text when the
                                // message is null; the screen stays open so another channel can be
                                // tried.
                                ToastUtil.show(getActivityContext(), throwable.getMessage() == null ? getString(R.string.share_failed) : throwable.getMessage());
                            });
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })
                    .share();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to ShareManager after the base class has handled it.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Recycled only if not already recycled; after this the bitmap cannot be drawn or shared,
        // so nothing may use screenshot later.
        if (screenshot != null && !screenshot.isRecycled()) {
            screenshot.recycle();
        }
        ShareManager.INSTANCE.release(getActivityContext());
        super.onDestroy();
    }
}
