/*
 * Shows a shareable card of the user's wardrobe rows with a footer carrying nickname, avatar and
 * an invite QR code, then shares a snapshot of that card to a chosen platform. start packs the
 * rows and the total count into the intent, and checkData reads them back. initView builds the
 * list and the platform click handler. setViewData fills the views, binds the footer and plays a
 * shrink animation whose end slides in the share bar. A platform click renders layoutShareContent
 * to a bitmap and passes it to ShareHelper, whose result callback reports the share and closes the
 * screen on success; onDestroy frees the cached QR bitmap.
 */
package com.cymevio.claw.ui.displaycase.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quararen.util.ViewUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentDisplayShareBinding;
import com.cymevio.claw.databinding.ItemDisplayShareBottomViewBinding;
import com.cymevio.claw.ui.displaycase.DisplayCaseAdapter;
import com.cymevio.claw.models.doll.Wardrobe3Model;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.share.SharePlatforms;
import com.cymevio.claw.share.ShareReporter;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.ShareHelper;
import com.cymevio.claw.utils.BitmapUtil;
import com.cymevio.claw.utils.listener2.ShareResultListener;
import com.quararen.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享陈列室
 */

public class ShareDisplayActivity extends BaseActivity<FragmentDisplayShareBinding> {

    /**
     * Intent extra keys written by createShareIntent and read by checkData; both sides must use
     * these same constants.
     */
    private static final String SHARE_LIST_DISPLAY = ":share_list_display";
    private static final String SHARE_LIST_NUM = ":share_list_num";
    private List<Wardrobe3Model> wardrobeList;
    private int itemCount;
    private DisplayCaseAdapter adapter;
    private ItemDisplayShareBottomViewBinding footerBinding;
    private Animation enterAnimation;
    private Bitmap qrCodeBitmap;
    private ShareHelper shareHelper;

    /**
     * Only status code 1 reports the share with the current room id and finishes the screen; any
     * other code leaves the screen open.
     */
    private ShareResultListener shareListener = new ShareResultListener() {

        @Override
        public void onResult(SHARE_MEDIA platform, int stCode) {
            if (stCode == 1) {
                ShareReporter.reportShare(GameStateManager.getInstance().getRoomId());
                finish();
            }
        }
    };

    public static void start(@NonNull Context context, @NonNull List<Wardrobe3Model> wardrobeList, int itemCount) {
        context.startActivity(createShareIntent(context, wardrobeList, itemCount));
    }

    private static Intent createShareIntent(Context context, List<Wardrobe3Model> wardrobeList, int itemCount) {
        Intent toShare = new Intent(context, ShareDisplayActivity.class);
        // The cast throws ClassCastException if the caller's list type is not Serializable; an
        // ArrayList is.
        toShare.putExtra(SHARE_LIST_DISPLAY, (Serializable) wardrobeList);
        toShare.putExtra(SHARE_LIST_NUM, itemCount);
        return toShare;
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        if (getIntent() == null) {
            return false;
        }
        wardrobeList = (List<Wardrobe3Model>) getIntent().getSerializableExtra(SHARE_LIST_DISPLAY);
        // A missing count defaults to 0, so the header then reads "x 0".
        itemCount = getIntent().getIntExtra(SHARE_LIST_NUM, 0);
        // Returns false only when the list extra is absent; the count is not checked.
        return wardrobeList != null;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_display_share;
    }

    @Override
    protected void initView(View view) {
        shareHelper = new ShareHelper(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        layoutManager.setAutoMeasureEnabled(true);

        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list; setViewData supplies the real rows.
        adapter = new DisplayCaseAdapter(new ArrayList<Wardrobe3Model>());
        mBinding.recyclerView.setAdapter(adapter);

        initShareView();

    }

    @Override
    protected void setViewData(Bundle bundle) {
        // For example, an itemCount of 12 shows "x 12".
        mBinding.tvCount.setText("x " + itemCount);
        mBinding.shareBottomView.setHor(false);
        mBinding.shareBottomView.setDescribe(getString(R.string.share_glory));
        adapter.setNewData(wardrobeList);
        mBinding.shareBottomView.refresh();
        // The footer is bound after the rows are set, and the animation starts last because its
        // end callback reveals the share bar.
        bindFooter();
        playScaleAnimation();
    }

    private void initShareView() {
        mBinding.shareBottomView.setPlatformClickListener(new ShareBottomView.PlatformClickListener() {
            @Override
            public void onPlatformClick(SHARE_MEDIA media) {
                // The bitmap is captured at click time, so it contains whatever the card shows at
                // that moment.
                Bitmap shareBitmap = captureBitmap();
                // If shareHelper is null the captured bitmap is dropped and nothing is shared.
                if (shareHelper != null) {
                    shareHelper.shareImage(media, shareBitmap, shareListener);
                }
            }
        });
    }

    private Bitmap captureBitmap() {
        return ViewUtils.createBitmap(mBinding.layoutShareContent);
    }

    private void playScaleAnimation() {
        // Shrinks the card to 92% of its width and 95% of its height together over 300 ms, after a
        // 100 ms delay.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.layoutShareContent, "scaleX",
                1.0f, 0.92f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.layoutShareContent, "scaleY",
                1.0f, 0.95f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(300);
        animatorSet.setStartDelay(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.layoutShareContent.clearAnimation();
                // The share bar therefore slides in only after the shrink completes, about 400 ms
                // after the start.
                showBottomView();
            }
        });
        animatorSet.start();
    }

    private void bindFooter() {
        // The footer is inflated and attached once; later calls only refresh its content, and it
        // is not attached if the adapter is still null.
        if (footerBinding == null) {

            footerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivityContext()),
                    R.layout.item_display_share_bottom_view, null, false);
            if (adapter != null) {
                adapter.setFooterView(footerBinding.getRoot());
            }
        }

        footerBinding.tvNickname.setText(UserSession.getUser().getNickname());
        if (qrCodeBitmap == null) {
            // The QR code is built once at 400 x 400 pixels from the invite link, with the
            // launcher icon resource as the last argument, and cached until onDestroy recycles it.
            qrCodeBitmap = BitmapUtil.createQrCode(getActivityContext(), SharePlatforms.buildInviteLink(), 400, 400, R.mipmap.ic_launcher);
        }
        footerBinding.ivQrCode.setImageBitmap(qrCodeBitmap);
        ImageLoader.with(getActivityContext()).load(UserSession.getUser().getPortrait()).into(footerBinding.ivAvatar);
    }

    private void showBottomView() {

        // The enter animation and its listener are created once and reused on each call.
        if (enterAnimation == null) {

            enterAnimation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.bottomview_anim_enter);
            enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing at the end leaves the bar with no animation attached once it has
                    // entered.
                    mBinding.shareBottomView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // Visibility is set before the animation starts, so the entering bar is drawn.
        mBinding.shareBottomView.setVisibility(View.VISIBLE);
        mBinding.shareBottomView.startAnimation(enterAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also go to ShareHelper after the base class has seen them.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (enterAnimation != null) {
            enterAnimation.cancel();
        }

        // The QR bitmap is created by this activity, so it is recycled here; the isRecycled check
        // avoids recycling it twice.
        if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
            qrCodeBitmap.recycle();
        }

        if (shareHelper != null) {
            // ShareHelper is released before the base class tears down the activity.
            shareHelper.release();
        }
        super.onDestroy();
    }
}
