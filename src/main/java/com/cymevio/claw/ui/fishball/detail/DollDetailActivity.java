/*
 * Shows one fish ball item's details and lets the user exchange it. checkData reads the
 * FishBallModel from the launching Intent, setViewData embeds a DollDetailsFragment for that
 * item's id, and initView wires the exchange button. The button opens a confirm dialog, and
 * confirming calls MallApi.exchangeGoods. On success the item's cost is subtracted from the
 * session balance and the screen finishes; result codes 1 and 2 show their own toasts.
 */
package com.cymevio.claw.ui.fishball.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.api.MallApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.ActivityDollDetailBinding;
import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;

public class DollDetailActivity extends BaseActivity<ActivityDollDetailBinding> {

    /**
     * Set only in checkData, then read by initView, the dialog, the exchange callback and
     * setViewData.
     */
    private FishBallModel fishBall;

    /**
     * Kept so a later call can reload the existing fragment instead of adding a second one.
     */
    private DollDetailsFragment detailsFragment;

    public static void start(Context context, FishBallModel fishBall) {
        context.startActivity(createIntent(context, fishBall));
    }

    public static Intent createIntent(Context context, FishBallModel fishBall) {
        Intent intent = new Intent(context, DollDetailActivity.class);
        // The key must match the one checkData reads; the model travels as a Serializable extra.
        intent.putExtra("user_info", fishBall);
        return intent;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        fishBall = (FishBallModel) getIntent().getSerializableExtra("user_info");
        // False when the extra is absent, which tells the base class the screen has no data to
        // show.
        return fishBall != null;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_doll_detail;
    }

    @Override
    protected void initView(View view) {

        mBinding.btnExchange.setOnClickListener((v) -> {
            showExchangeDialog(fishBall);
        });

        // Label is the cost followed by a localized suffix, so a cost of 30 reads "30" plus that
        // string.
        mBinding.btnExchange.setText(fishBall.exchangeFishball + getString(R.string.extracting_fish_ball));

        setTitle(getString(R.string.activity_doll_detail));
    }


    private void showExchangeDialog(FishBallModel fishBall) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentLayout(R.layout.dialog_center_confirm);
        View dialogView = dialog.getContentView();
        // With no content view or no item the dialog is never shown and the tap does nothing.
        if (dialogView != null && fishBall != null) {
            ((TextView) dialogView.findViewById(R.id.content_tv)).setText(String.format(getString(R.string.doll_exchange_code), fishBall.exchangeFishball) + "\n" + fishBall.name);
            dialogView.findViewById(R.id.cancel_tv).setOnClickListener((view) -> {
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.confirm_tv).setOnClickListener((view) -> {
                // Dismisses before sending the request, so a second tap cannot start another
                // exchange from this dialog.
                dialog.dismiss();
                extractFishBall();

            });
            dialog.show();
        }
    }

    private void extractFishBall() {
        MallApi.exchangeGoods(fishBall.id, new HttpCallback<EmptyResponse>() {

            //兑换成功
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                ToastUtil.show(DollDetailActivity.this, R.string.fish_ball_extraction_success);
                if (fishBall != null) {
                    // Updates the cached balance locally without refetching: a balance of 100 and
                    // a cost of 30 leaves 70.
                    UserSession.setFishball(UserSession.getFishball() - fishBall.exchangeFishball);
                }
                finish();
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                //无兑换
                if (finishInfo.getCode() == 1) {
                    ToastUtil.show(DollDetailActivity.this, R.string.fish_ball_exchange_insufficient);
                    //无存在
                } else if (finishInfo.getCode() == 2) {
                    ToastUtil.show(DollDetailActivity.this, R.string.fish_ball_ww_no_exits);
                }
            }
        });
    }

    private void showDetailsFragment(int dollId) {
        FragmentManager fm = getSupportFragmentManager();
        final String tag = "dollDetailsFragment";

        // A fragment already registered under the tag is reused and reloaded; only when none
        // exists is a new one, without fade edge, put into frame_layout.
        detailsFragment = (DollDetailsFragment) fm.findFragmentByTag(tag);
        if (detailsFragment == null) {
            detailsFragment = DollDetailsFragment.newInstanceWithFadeEdge(dollId, false);

            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frame_layout, detailsFragment, tag);
            ft.commit();
        } else {
            detailsFragment.loadDoll(dollId);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        showDetailsFragment(fishBall.id);
    }
}
