/*
 * Shows one game record handed over as JSON in the launching intent, and lets the user complain
 * about it, share it or open its order page. The record is shown in either pin-ball mode or normal
 * mode. setViewData depends on historyBean, which checkData sets, and checkData returns false when
 * the extra is missing or does not parse. setViewData fills the views and then asks the server for
 * the complaint state. That state sets the complaint label, and the label's text decides what a
 * tap on it does. An EventBus subscription, registered in setViewData and released in onDestroy,
 * can also switch the label to in-complaint.
 */
package com.cymevio.claw.ui.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.share.ShareManager;
import com.quararen.util.AppContext;
import com.quararen.util.ClickGuard;
import com.cymevio.base.util.JsonUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.prinonix.lib.sdk.constants.CatchStatus;
import com.cymevio.claw.data.TextHolder;
import com.cymevio.claw.databinding.ActivityGameDetailBinding;
import com.cymevio.claw.models.Video;
import com.cymevio.claw.models.game.GameComplainBean;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.share.ShareHelper;
import com.cymevio.claw.share.ShareReporter;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.OrderWebLauncher;
import com.cymevio.claw.utils.UrlUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史详情
 */
public class GameDetailActivity extends BaseActivity<ActivityGameDetailBinding> {
    /**
     * Intent key for the pin-ball flag; the leading colon is part of the key.
     */
    private static final String EXTRA_PIN_BALL_STATE = ":PIN_BALL_STATE";
    /**
     * Stays null until checkData parses the "item_info" extra; every later method dereferences it
     * without a check.
     */
    GameHistoryBean historyBean;
    private boolean pinBallMode = false;

    /**
     * Serializes the record to JSON under "item_info", which checkData parses back. pinBall
     * chooses the cost, status and complaint branches below.
     */
    public static void start(Context context, GameHistoryBean bean, boolean pinBall) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("item_info", JsonUtil.toJson(bean));
        intent.putExtra(EXTRA_PIN_BALL_STATE, pinBall);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        String dataJson = getIntent().getStringExtra("item_info");
        // An empty or missing extra leaves pinBallMode false and historyBean null, so checkData
        // returns false.
        if (!TextUtils.isEmpty(dataJson)) {
            pinBallMode = getIntent().getBooleanExtra(EXTRA_PIN_BALL_STATE, false);
            historyBean = JsonUtil.parseInto(dataJson, GameHistoryBean.class);
        }
        return historyBean != null;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The same cover URL is loaded again into ivWawa further down, with no placeholder there.
        ImageLoader.with(this).load(UrlUtils.toImageUrl(historyBean.getWawa().pic))
                .placeholder(R.mipmap.ic_wawa_cover_default)
                .error(R.mipmap.ic_wawa_cover_default)
                .into(mBinding.ivCover);
        mBinding.tvName.setText(historyBean.getWawa().getName());
        mBinding.tvDate.setText(historyBean.getDateline());
        // Shows the default label before the server answers; state 0 takes the default branch and
        // shows game_complain_detail.
        setComplainStatus(0);

        // Pin-ball mode shows the cost in fish balls and hides sharing. The status comes from
        // getResult rather than getStatus.
        if (pinBallMode) {
            mBinding.tvCost.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_fish_ball),
                    null, null, null);
            mBinding.tvCost.setText(new StringBuilder("x").append(historyBean.getFishballString()));
            mBinding.llPinball.setVisibility(View.VISIBLE);
            mBinding.tvBetName.setText(historyBean.getBetName());
            mBinding.tvResultBetName.setText(historyBean.getResultBetName());
            mBinding.tvShare.setVisibility(View.GONE);
            setPinBallResult(historyBean.getResult());
        } else {
            // Coupons take precedence over coins. For example, coupon 2 shows the coupon icon and
            // "x2", and coupon 0 falls through to the coin text.
            if (historyBean.getCoupon() > 0) {
                mBinding.tvCost.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_coupon_small),
                        null, null, null);
                mBinding.tvCost.setText(new StringBuilder("x").append(historyBean.getCoupon()));
            } else {
                mBinding.tvCost.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_coin),
                        null, null, null);
                mBinding.tvCost.setText(new StringBuilder("x").append(historyBean.getCoinString()));
            }
            // Only Catch shows success; every other status gets the failed styling.
            switch (CatchStatus.valueOf(historyBean.getStatus())) {
                case Catch:
                    mBinding.tvStatus.setBackgroundResource(R.drawable.background_game_history_success);
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.status_success));
                    mBinding.tvStatus.setText(R.string.status_success);
                    break;

                default:
                    mBinding.tvStatus.setBackgroundResource(R.drawable.background_game_history_failed);
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.status_failed));
                    mBinding.tvStatus.setText(R.string.status_failed);
                    break;
            }
        }

        mBinding.tvOrderId.setText(historyBean.getOrderId());
        ImageLoader.with(this).load(UrlUtils.toImageUrl(historyBean.getWawa().pic)).into(mBinding.ivWawa);
        // Asynchronous: on success the label is replaced by the server state. On error, super
        // handles it and the default label stays.
        GameApi.getComplain(historyBean.getOrderId(), new HttpCallback<GameComplainBean>() {
            @Override
            public void onSuccess(GameComplainBean complain) {
                handleComplain(complain);
            }

            public void handleComplain(GameComplainBean complain) {
                setComplainStatus(complain.state);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
        ClickGuard.onClick(mBinding.tvComplain, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Dispatches on the visible label text, not on the complaint state: the two
                // literals are the texts of game_in_complaint and game_complaint.
                switch (mBinding.tvComplain.getText().toString()) {
                    case "申诉中":
                        ToastUtil.show(AppContext.get(), R.string.game_complain_result_deal_with);
                        break;

                    case "已申诉":
                        ToastUtil.show(AppContext.get(), R.string.game_complain_result_handled);
                        break;

                    // The default label (game_complain_detail) starts a new complaint. Pin-ball
                    // records open the appeal web page with the order id as the "orderId" URL
                    // argument; the others open the native complaint screen.
                    default:
                        if (pinBallMode) {
                            SyWebView.UrlArgument argument = new SyWebView.UrlArgument("orderId", historyBean.getOrderId());
                            ArrayList<SyWebView.UrlArgument> arguments = new ArrayList<>();
                            arguments.add(argument);
                            BrowserActivity.start(GameDetailActivity.this, new BrowserLauncherBuilder()
                                    .setUrl(AppConstants.WebUrls.APPEAL_TQ_URL)
                                    .setUrlArguments(arguments));
                        } else {
                            GameComplainActivity.startFromHistory(GameDetailActivity.this, historyBean);
                        }
                        break;
                }
            }
        });

        ClickGuard.onClick(mBinding.tvShare, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showShareDialog();
            }
        });

        ClickGuard.onClick(mBinding.tvCheckOrder, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the order id, the video as JSON, and "1" or "0" for pin-ball or normal
                // mode.
                OrderWebLauncher.launch(GameDetailActivity.this,
                        historyBean.getOrderId(),
                        JsonUtil.toJson(historyBean.getVideo()),
                        pinBallMode ? "1" : "0");
            }
        });
        // Paired with unregisterEventBus in onDestroy; onEvent receives nothing before this point.
        registerEventBus(this);
    }

    /**
     * Maps 1 to in-complaint; 2, 3 and -1 to game_complaint; everything else, including 0, to
     * game_complain_detail. The click handler relies on these label texts, so changing the mapping
     * or the strings changes what a tap does.
     */
    private void setComplainStatus(int state) {
        switch (state) {
            default:
                mBinding.tvComplain.setText(R.string.game_complain_detail);
                break;
            case 1:
                mBinding.tvComplain.setText(R.string.game_in_complaint);
                break;
            case 2:
                mBinding.tvComplain.setText(R.string.game_complaint);
                break;
            case 3:
                mBinding.tvComplain.setText(R.string.game_complaint);
                break;
            case -1:
                mBinding.tvComplain.setText(R.string.game_complaint);
                break;
        }
    }

    /**
     * -1 and 0 share the failed styling but differ in text: 0 shows pinball_status_failed and -1
     * shows pinball_not_guess_liuju. Any other value leaves tvStatus as the layout set it.
     */
    private void setPinBallResult(int result) {
        switch (result) {
            case -1:
            case 0:
                mBinding.tvStatus.setBackgroundResource(R.drawable.background_game_history_failed);
                mBinding.tvStatus.setTextColor(getResources().getColor(R.color.status_failed));
                mBinding.tvStatus.setText(result == 0 ? R.string.pinball_status_failed : R.string.pinball_not_guess_liuju);
                break;

            case 1:
                mBinding.tvStatus.setBackgroundResource(R.drawable.background_game_history_success);
                mBinding.tvStatus.setTextColor(getResources().getColor(R.color.status_success));
                mBinding.tvStatus.setText(R.string.pinball_status_success);
                break;

            default:
                break;
        }
    }

    private void showShareDialog() {
        CommonBottomDialog dialog = new CommonBottomDialog(this, R.style.BottomViewWhiteWithDim);
        ShareBottomView shareBottomView = new ShareBottomView(this);
        shareBottomView.setDescribe(getString(R.string.game_share_desc));
        dialog.setView(shareBottomView);
        dialog.show();

        // The first lambda builds the share content for the platform the user picks. Each toast in
        // the listener goes through AsyncUtils.runOnMainThread, so it does not depend on the
        // thread that calls the callback.
        shareBottomView.showWithListener((shareMedia) -> ShareHelper.createGameHistoryShare(ShareHelper.toPlatformLabel(shareMedia), 1, historyBean), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                // Only a successful share is reported; errors and cancellations are not.
                ShareReporter.reportShare(0);
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(GameDetailActivity.this, R.string.share_succeed));
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.showText(GameDetailActivity.this, throwable.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(GameDetailActivity.this, R.string.share_canceled));
            }
        });

        dialog.setOnDismissListener((dialogInterface -> {

        }));

    }

    /**
     * Matches events by order id, so events for other records are ignored. Setting in-complaint
     * makes the next tap show the in-progress toast instead of reopening the complaint flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder holder) {
        if (holder.text != null && holder.text.equals(historyBean.getOrderId())) {
            mBinding.tvComplain.setText(R.string.game_in_complaint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to ShareManager, which receives the results of activities launched
        // during sharing.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        // Releases the share manager's hold on this activity after the event bus is unregistered
        // and before super.onDestroy.
        ShareManager.INSTANCE.release(this);
        super.onDestroy();
    }

    public void playVideo() {
        Video video = historyBean.getVideo();
        // A missing video or an empty stream URL shows a toast and starts nothing.
        if (video == null || TextUtils.isEmpty(video.machineStream)) {
            ToastUtil.showText(this, "此文件不存在！");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(video.machineStream);
        // Declares the stream as MP4 so an external video player can handle the ACTION_VIEW
        // intent.
        intent.setDataAndType(uri, "video/mp4");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
