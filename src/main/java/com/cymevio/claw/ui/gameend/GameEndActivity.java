/*
 * Result screen shown after a claw game or for an already-collected doll: it fills a card with the
 * user's avatar, nickname and invite code, a QR code for the invite link, the doll and the catch
 * count, then animates it in. The card (takeshotLayout) is also what gets captured as a bitmap,
 * either saved to the picture folder or shared; a successful share is reported for the current
 * room and closes the screen. checkData reads back the extras written by start or startCollected,
 * and onDestroy releases the bitmap, animators and share helper created by initView and the
 * animations.
 */
package com.cymevio.claw.ui.gameend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.toast.ToastUtil;
import com.quararen.share.ShareManager;
import com.quararen.util.ClickGuard;
import com.quararen.util.DensityUtil;
import com.quararen.util.FileUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.NetworkUtil;
import com.quararen.util.ScreenUtils;
import com.quararen.util.ViewUtils;
import com.quararen.util.config.PathConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.GameSuccessBinding;
import com.cymevio.claw.models.core.Wawa;
import com.cymevio.claw.share.SharePlatforms;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.BitmapUtil;
import com.cymevio.claw.utils.ShareHelper;
import com.cymevio.claw.utils.SpanUtils;
import com.cymevio.claw.utils.listener2.ShareResultListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

//游戏结束界面

public class GameEndActivity extends BaseActivity<GameSuccessBinding> implements View.OnClickListener {

    /**
     * Decoded from the "item_info" JSON extra in checkData.
     */
    Wawa wawa;
    /**
     * setViewData shows the success style for any value of 2 or more.
     */
    int state;//1-失败 2-成功
    /**
     * Highlighted inside the catch-count text; 99 when the extra is missing.
     */
    int successNum;//多少次抓中
    boolean collected;//是否已经加入收藏
    private AnimationDrawable flashAnimation;
    /**
     * Created only when the first head swing ends, so it stays null if the screen closes earlier.
     */
    private ObjectAnimator shakeAnimator;

    /**
     * 300 by 300 code for the invite link, built in initView and recycled in onDestroy.
     */
    private Bitmap qrCodeBitmap;

    private ShareHelper shareHelper;

    private int rid;//房间

    /**
     * Set in onClick and read later when the captured bitmap is handed to shareHelper.
     */
    SHARE_MEDIA shareTarget = null;

    /**
     * All four values travel as extras that checkData decodes; the doll goes as JSON under
     * "item_info".
     */
    public static void start(Context context, Wawa wawa, int state, int successNum, int rid) {
        Intent intent = new Intent(context, GameEndActivity.class);
        intent.putExtra("item_info", JsonUtil.toJson(wawa));
        intent.putExtra("state", state);
        intent.putExtra("successNum", successNum);
        intent.putExtra("rid", rid);
        context.startActivity(intent);
    }


    /**
     * 已收藏界面
     */
    public static void startCollected(Context context, Wawa wawa) {
        // Fixes state 2 and successNum 99 and sends no rid, so checkData falls back to room 0.
        Intent intent = new Intent(context, GameEndActivity.class);
        intent.putExtra("item_info", JsonUtil.toJson(wawa));
        intent.putExtra("state", 2);
        intent.putExtra("successNum", 99);
        intent.putExtra("isCollected", true);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // Returns true only when the JSON extra decodes to a doll; the defaults below match
        // startCollected's values of state 2 and successNum 99.
        wawa = JsonUtil.fromJson(getIntent().getStringExtra("item_info"), Wawa.class);
        state = getIntent().getIntExtra("state", 2);
        successNum = getIntent().getIntExtra("successNum", 99);
        collected = getIntent().getBooleanExtra("isCollected", false);
        rid = getIntent().getIntExtra("rid", 0);
        return wawa != null;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_game_success;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Reuses the frame animation from the layout when it has one; otherwise loads
        // game_end_flashing_anim and installs it so start has a drawable to run.
        flashAnimation = (AnimationDrawable) mBinding.flashImage.getDrawable();
        if (flashAnimation == null){
            flashAnimation = ((AnimationDrawable) getResources().getDrawable(R.drawable.game_end_flashing_anim));
            mBinding.flashImage.setImageDrawable(flashAnimation);
        }
        flashAnimation.start();


        // Built only when missing, so a repeated initView reuses the same bitmap.
        if (qrCodeBitmap == null) {
            qrCodeBitmap = BitmapUtil.createQrCode(getActivityContext(), SharePlatforms.buildInviteLink(), 300, 300, R.mipmap.ic_launcher);
        }
        mBinding.qrcodeIcon.setImageBitmap(qrCodeBitmap);
        // Released in onDestroy; onActivityResult forwards activity results to it.
        shareHelper = new ShareHelper(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        ImageLoader.with(this).load(UserSession.getUser().getMediumPortraitUrl())
                .placeholder(R.mipmap.pic_portrait)
                .error(R.mipmap.pic_portrait)
                .into(mBinding.avatar);

        mBinding.userNameText.setText(UserSession.getUser().nickname + getString(R.string.game_end_desc));

        // Both branches format their template with the nickname and the first-registration coin
        // amount; only the header image, colour and template differ.
        if (state >= 2) {
            mBinding.topAnimImage.setImageResource(R.mipmap.ic_head_catch_yes);
            mBinding.wawaDescText.setTextColor(getResources().getColor(R.color.catch_result_yes_name_color));
            mBinding.wawaDescText.setText(String.format(getString(R.string.game_end_success_tips), UserSession.getUser().nickname, AppConfigManager.getInstance().getFirstRegCoin()));
        } else {
            mBinding.topAnimImage.setImageResource(R.mipmap.ic_head_catch_no);
            mBinding.wawaDescText.setTextColor(getResources().getColor(R.color.catch_result_no_name_color));
            mBinding.wawaDescText.setText(String.format(getString(R.string.game_end_fail_tips), UserSession.getUser().nickname, AppConfigManager.getInstance().getFirstRegCoin()));
        }
        // The user's invite code sits between two fixed strings.
        mBinding.tipsText.setText(getString(R.string.game_end_input_invite_code) + UserSession.getUser().icode + getString(R.string.game_end_invite_result));


        mBinding.wawaNameText.setText(wawa.getName());
        ImageLoader.with(this).load(wawa.getPicUrl()).scaleType(ImageScaleType.CENTER_CROP)
                .placeholder(R.mipmap.pic_portrait)
                .error(R.mipmap.pic_portrait)
                .into(mBinding.wawaIcon);

        // With successNum 3 the template is formatted with 3 and the string "3" is passed as the
        // part to colour.
        String resultTips = String.format(getString(R.string.game_end_catch_ww_num), successNum);
        mBinding.catchNumText.setText(SpanUtils.highlightColor(resultTips, String.valueOf(successNum), R.color.catch_result_success_num));

        //动画延迟到页面打开之后播放
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the chain: the slide-in runs first, and its end starts the badge and head
                // animations.
                animateSlideIn();
            }
        },300);


        // All four share icons go to onClick, which maps the view id to a share target.
        mBinding.shareBottom.imgShareWeixin.setOnClickListener(this);
        mBinding.shareBottom.imgShareWeixinQuan.setOnClickListener(this);
        mBinding.shareBottom.imgShareQq.setOnClickListener(this);
        mBinding.shareBottom.imgShareWeibo.setOnClickListener(this);


        //保存图片
        ClickGuard.bindClick(mBinding.shareBottom.imgSave, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Names the file from the picture folder, the current millis and ".jpg", so each
                // save writes a new file; the function captures and writes the card, and the
                // consumer then triggers the media scan and toast.
                RxUtil.just(PathConfig.PICTURE_DIR + System.currentTimeMillis() + ".jpg", new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return FileUtil.saveBitmap(captureView(), s);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveToGallery((File) o);
                    }

                    private void saveToGallery(File file) throws Exception {
                        ScreenUtils.notifyMediaScan(GameEndActivity.this, file);
                        ToastUtil.showToast(GameEndActivity.this, String.format(GameEndActivity.this.getString(R.string.save_pic_tips)));
                    }
                });
            }
        });

        // Tapping anywhere on the root closes the screen, bound through the same ClickGuard as the
        // save button.
        ClickGuard.bindClick(mBinding.rootLayout, o -> finish());

    }


    /**
     * Moves takeshotLayout down 490dp from its current translation over 1.5 s at constant speed,
     * e.g. from 0 to dp2px(490).
     */
    private void animateSlideIn() {
        float startY = mBinding.takeshotLayout.getTranslationY();
        float movY = DensityUtil.dp2px(490);
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(mBinding.takeshotLayout, "translationY", startY, startY + movY);
        moveAnimator.setDuration(1500);
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.start();


        // A listener added right after start still gets the end callback, which comes 1.5 s later.
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateBadge();
                shakeHead();
            }
        });
    }

    /**
     * Shows contentLayout and, over one second, fades it from alpha 0 to 1 while both scales go
     * from 0.8 up to 1.2 and settle at 1 with a bounce.
     */
    private void animateBadge() {
        mBinding.contentLayout.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBinding.contentLayout, "alpha", 0, 1);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());


        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBinding.contentLayout, "scaleX", 0.8f, 1.2f, 1.f);
        scaleXAnimator.setDuration(1000);
        scaleXAnimator.setInterpolator(new BounceInterpolator());

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBinding.contentLayout, "scaleY", 0.8f, 1.2f, 1.f);
        scaleYAnimator.setDuration(1000);
        scaleYAnimator.setInterpolator(new BounceInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * The first swing moves the header image 10dp left in half a second; its end hands the same
     * starting position to startShake for the endless swing.
     */
    private void shakeHead() {
        float startX = mBinding.topAnimImage.getTranslationX();
        float delta = DensityUtil.dp2px(10);

        ObjectAnimator fisrtShakeAnimator = ObjectAnimator.ofFloat(mBinding.topAnimImage, "translationX", startX, startX - delta);
        fisrtShakeAnimator.setDuration(500);
        fisrtShakeAnimator.setInterpolator(new LinearInterpolator());
        fisrtShakeAnimator.start();

        fisrtShakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.topAnimImage.clearAnimation();
                startShake(startX, delta);
            }
        });

    }

    private void startShake(float startX, float delta) {
        // Swings between startX - delta and startX + delta, reversing forever. Only the cancel in
        // onDestroy stops it, so a screen closed before the slide-in ends starts none.
        if (isDestroyed()) {
            return;
        }
        shakeAnimator = ObjectAnimator.ofFloat(mBinding.topAnimImage, "translationX", startX - delta, startX + delta);
        shakeAnimator.setDuration(500);
        shakeAnimator.setInterpolator(new LinearInterpolator());
        shakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        shakeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        shakeAnimator.start();

        shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Snapshot of takeshotLayout redrawn onto a new bitmap; both save and share go through it.
     */
    private Bitmap captureView() {
        return renderBitmap(ViewUtils.getViewBitmap(mBinding.takeshotLayout));
    }

    //将截图绘制到新的位图上
    private Bitmap renderBitmap(Bitmap bitmap) {
        // The target is ARGB_8888 at the layout's current width and height, and the snapshot is
        // drawn at its top-left corner with anti-aliasing and filtering.
        android.graphics.Bitmap newbmp = Bitmap.createBitmap(mBinding.takeshotLayout.getWidth(), mBinding.takeshotLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newbmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔的锯齿效果，true是去除
        paint.setFilterBitmap(true);


        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }

    @Override
    public void onClick(View v) {
        if (!ClickGuard.canClick()) {
            return;
        }
        // Only the four share icons map to a target; any other id returns before any capture.
        switch (v.getId()) {
            case R.id.img_share_weixin:
                shareTarget = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.img_share_weixin_quan:
                shareTarget = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.img_share_qq:
                shareTarget = SHARE_MEDIA.QQ;
                break;
            case R.id.img_share_weibo:
                shareTarget = SHARE_MEDIA.SINA;
                break;
            default:
                return;
        }

        // The card is captured only after the target passes the network and install checks; the
        // bitmap then goes to shareHelper with shareCallback.
        if (checkPlatformAvailable(shareTarget)) {
            RxUtil.just("", new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) throws Exception {
                    return captureView();
                }
            }, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (shareHelper != null) {
                        shareHelper.shareImage(shareTarget, bitmap, shareCallback);
                    }
                }
            });
        }
    }


    /**
     * 检查是否安装应用
     */
    private boolean checkPlatformAvailable(SHARE_MEDIA media) {
        // Starts false, so with no network, or for a target outside the switch, the method reports
        // unavailable.
        boolean isInstalled = false;

        String appName = null;

        // Without a network only the network toast appears and the install check is skipped.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showErrorToast(this, R.string.net_useless);
        } else {
            switch (media) {
                case QZONE:
                    appName = getString(R.string.qq);
                    // QZONE counts as available when either the QQ or the QZONE target is
                    // installed.
                    if (ShareManager.INSTANCE.isInstalled(this, SHARE_MEDIA.QQ) || ShareManager.INSTANCE.isInstalled(this, SHARE_MEDIA.QZONE)) {
                        isInstalled = true;
                    } else {
                        isInstalled = false;
                    }
                    break;
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    isInstalled = ShareManager.INSTANCE.isInstalled(this, media);
                    appName = getString(R.string.wechat);
                    break;
                case SINA:
                    // SINA is treated as available with no install check, so it never gets the
                    // install toast.
                    isInstalled = true;
                    break;
                case QQ:
                    isInstalled = ShareManager.INSTANCE.isInstalled(this, media);
                    appName = getString(R.string.qq);
                    break;
            }
            // The tips template receives the app name twice.
            if (!isInstalled) {
                String tips = String.format(getString(R.string.support_third_tips), appName, appName);
                ToastUtil.showErrorToast(this, tips);
            }
        }
        return isInstalled;
    }


    /**
     * Acts only on status 1: it reports the share for the room id held by GameStateManager and
     * then closes the screen.
     */
    private ShareResultListener shareCallback = new ShareResultListener() {
        @Override
        public void onResult(SHARE_MEDIA socializeMedia, int status) {
            if (status == 1) {
                com.cymevio.claw.share.ShareReporter.reportShare(GameStateManager.getInstance().getRoomId());
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, then every result is passed on to shareHelper.
        super.onActivityResult(requestCode, resultCode, data);

        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the QR bitmap once and clears the field, then cancels the endless shake, stops
        // the frame animation and releases the share helper, all before the base teardown.
        if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
            qrCodeBitmap.recycle();
            qrCodeBitmap = null;
        }


        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }

        if(flashAnimation != null){
            flashAnimation.stop();
            flashAnimation = null;
        }

        if (shareHelper != null) {
            shareHelper.release();
        }

        super.onDestroy();
    }
}
