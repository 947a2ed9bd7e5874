/*
 * Shows one doll's fragment progress, a horizontal picker of the user's dolls, an expiry countdown
 * and share buttons. setViewData reads the bean passed by start, tells the presenter which doll is
 * selected and asks it to load. The presenter answers through showDolls, showDetail and showShare.
 * Tapping a picker item only redraws the detail area with that item. Sharing logs an analytics
 * event, sends the content through ShareManager and asks the presenter to exchange as soon as the
 * share starts.
 */
package com.cymevio.claw.ui.dollfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.toast.ToastUtil;
import com.quararen.share.ShareContent;
import com.quararen.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.mta.event.EventShare;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityDollFragmentsDetailBinding;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

/**
 * 我的娃娃碎片 娃娃选择界面
 */

public class DollFragmentsDetailActivity extends BaseMvpActivity<DollDetailPresenter, ActivityDollFragmentsDetailBinding>
        implements DollDetailContract.View2 {

    /**
     * The bean travels as a Serializable extra under EXTRA_ITEM, which setViewData reads back.
     */
    public static void start(Context context, DollFragmentsBean bean) {
        Intent it = new Intent(context, DollFragmentsDetailActivity.class);
        it.putExtra(EXTRA_ITEM, bean);
        context.startActivity(it);
    }

    private DollFragmentsBean bean;
    private CountDownTimer countDownTimer;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_doll_fragments_detail;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

        bean = (DollFragmentsBean) getIntent().getSerializableExtra(EXTRA_ITEM);

        // Without a bean, the screen closes before any presenter call.
        if (bean == null) {
            finish();
            return;
        }

        // The selection is set before the detail load is requested.
        presenter.selectDoll(bean);
        presenter.loadDetail();

        bindDetail(bean);

        adapter = new DollAdapter(null);
        // The lambda's adapter parameter shadows the field, so this.adapter is used. A tap only
        // rebinds the views and does not notify the presenter.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            DollFragmentsBean item = (DollFragmentsBean) this.adapter.getData().get(position);
            bindDetail(item);

        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Serves both the initial bean and picker taps; for example, a percent of 0.8 sets the
     * progress to 80.
     */
    public void bindDetail(DollFragmentsBean item) {
        mBinding.setBean(item);

        String imageUrl = item.getShard();
        // Null, empty or whitespace-only URLs show the empty-doll image directly.
        if (imageUrl != null && imageUrl.trim().length() > 0) {
            ImageLoader.with(this)
                    .load(UrlUtils.resolveImageUrl(imageUrl))
                    .scaleType(ImageScaleType.FIT_CENTER)
                    .placeholder(R.mipmap.img_doll_empty)
                    .into(mBinding.ivShard);
        } else {
            mBinding.ivShard.setImageResource(R.mipmap.img_doll_empty);
        }

        mBinding.progressBar.getBuilder()
                .setProgress((int) (item.getPercent() * 100))
                .setText(item.getHasScore() + "/" + item.getTotalScore())
                .build();
    }

    private void createCountdown(int seconds) {

        // Multiplying by 1000L in long keeps large values from overflowing int, so 90 seconds
        // becomes 90000 ms. A value of zero or less makes CountDownTimer finish at once, which
        // shows the overdue text.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms left shows as 59 seconds.
                mBinding.tvCountdown.setText(DollFragmentsBean.getExpireStr((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mBinding.tvCountdown.setText(R.string.doll_fragments_overdue);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from writing to views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void showDolls(List<DollFragmentsBean> items) {
        adapter.setNewData(items);
    }


    @Override
    public void showTotal(int expire) {
        // The decision uses the bean from the intent, not the one passed to showDetail; only
        // collecting dolls get a countdown, and all others get empty text.
        if (bean.isCollect()) {
            createCountdown(expire);
            countDownTimer.start();
        } else {
            mBinding.tvCountdown.setText("");
        }
    }

    @Override
    public void showDetail(DollFragmentsBean bean) {
        String tips = bean.getTips();
        // A null tip leaves both tip views unchanged.
        if (tips != null) {
            mBinding.tvTips.setText(tips);
            mBinding.tvShareTips.setText(tips);
        }

        // The countdown starts before the new bean is bound.
        showTotal(bean.getExpire());
        mBinding.setBean(bean);
    }

    @Override
    public void showShare(ShareContent content) {
        // The share panel replaces the tips line; both buttons send the same content, one to
        // WeChat friends and one to Moments.
        mBinding.layoutShare.setVisibility(View.VISIBLE);
        mBinding.tvTips.setVisibility(View.GONE);
        mBinding.btnShareWechat.setOnClickListener(v -> {
            shareTo(content, SHARE_MEDIA.WEIXIN);
        });

        mBinding.btnShareMoments.setOnClickListener(v -> {
            shareTo(content, SHARE_MEDIA.WEIXIN_CIRCLE);
        });
    }

    private void shareTo(ShareContent content, SHARE_MEDIA media) {
        // The event records the page's class name and the platform's enum name before the share
        // begins.
        new EventShare()
                .setPageName(getClass().getSimpleName())
                .setShareTo(media.name())
                .sendEvent();
        ShareManager.INSTANCE.share(this, content, media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA socializeMedia) {
                // The exchange is requested when the share starts, before any outcome, so it runs
                // even if the share later fails or is cancelled.
                presenter.exchange(content.url);
                Log.i("xyz share", "onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA socializeMedia) {
                Log.i("xyz share", "shareSuccess");
                ToastUtil.show(getApplicationContext(), R.string.share_succeed);
            }

            @Override
            public void onError(SHARE_MEDIA socializeMedia, Throwable throwable) {
                Log.i("xyz share", "onError");
                ToastUtil.show(getApplicationContext(), R.string.share_failed);
            }

            @Override
            public void onCancel(SHARE_MEDIA socializeMedia) {
                Log.i("xyz share", "onCancel");
                ToastUtil.show(getApplicationContext(), R.string.share_canceled);
            }
        });
    }

    /**
     * Intent key shared by start and setViewData.
     */
    public static final String EXTRA_ITEM = "item";
    private DollAdapter adapter;
}
