/*
 * Hosts the bet record screen: two tabbed pages of bets, the undrawn bets first and the drawn bets
 * second, plus a betting dialog that PinballEvent opens. While resumed, the activity sets itself
 * as PinballManager's activity handler. It listens on the event bus from setViewData until
 * onDestroy. A confirmed bet goes through PinballManager.placeBet; on success the balance is
 * fetched again into UserSession and the open dialog reloads.
 */
package com.cymevio.claw.ui.live.pinball.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.quararen.base.ActivityHandler;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.databinding.BetRecordBinding;
import com.cymevio.claw.models.betting.BettingModel;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.betting.BettingDialog;
import com.cymevio.claw.ui.betting.BettingListener;
import com.cymevio.claw.ui.live.pinball.PinballManager;
import com.cymevio.claw.ui.live.pinball.event.PinballEvent;
import com.cymevio.claw.ui.live.pinball.record.closed.ClosedRecordFragment;
import com.cymevio.claw.ui.live.pinball.record.opened.OpenedRecordFragment;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   :下注记录
 * </pre>
 */

public class BetRecordActivity extends BaseActivity<BetRecordBinding> implements ActivityHandler {
    private BettingDialog bettingDialog;
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, BetRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // Always accepts, since the screen reads no intent extras.
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_bet_record;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle(R.string.pinball_record_bet);
        // The add order fixes the tab order, index 0 then index 1, which getPageTitle labels to
        // match.
        fragments.add(ClosedRecordFragment.newInstance());
        fragments.add(OpenedRecordFragment.newInstance());
        BetRecordPagerAdapter adapter = new BetRecordPagerAdapter(getSupportFM());
        mBinding.viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // Paired with unregisterEventBus in onDestroy; until then, each PinballEvent reaches
        // onEvent on the main thread.
        registerEventBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so the manager points at this activity whenever it returns to
        // the foreground.
        PinballManager.getInstance().setActivityHandler(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PinballEvent event) {
        showBettingDialog();
    }

    /**
     * The dialog is created once, seeded with the room id, the current bet amount and the
     * listener. Later calls keep that instance and only reload its data for the current room id.
     */
    private void showBettingDialog() {
        if (bettingDialog == null) {
            BettingModel bettingModel = PinballManager.getInstance().getBettingModel();
            // The bet amount is 0 when no betting model or no model info has been loaded.
            bettingDialog = BettingDialog.newInstance(this,
                    PinballManager.getInstance().getRoomId(),
                    bettingModel == null || bettingModel.info == null ? 0 : bettingModel.info.betAmount,
                    bettingDialogListener);
        } else {
            bettingDialog.loadData(PinballManager.getInstance().getRoomId());
        }
        bettingDialog.show();
    }

    /**
     * 开始投注
     */
    private void placeBet(int betId, int periods, int times) {
        // Only a true result triggers the balance refresh, the success toast and the dialog
        // reload; false changes nothing.
        PinballManager.getInstance().placeBet(betId, periods, times, new ValueCallback2<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                if (value) {
                    refreshBalance();
                    ToastUtil.show(getActivityContext(), R.string.betting_result_success);
                    refreshBettingDialog();
                }
            }
        });
    }

    private void refreshBettingDialog() {
        // Reloads only when the dialog exists and is visible; otherwise the next showBettingDialog
        // reloads it anyway.
        if (bettingDialog != null && bettingDialog.isShowing()) {
            bettingDialog.loadData(PinballManager.getInstance().getRoomId());
        }
    }

    private void refreshBalance() {
        // Only the success path writes anything: the new fishball count goes into UserSession.
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich data) {
                updateFishball(data);
            }

            public void updateFishball(Rich rich) {
                UserSession.setFishball(rich.fishball);
            }
        });
    }

    /**
     * 下注弹窗的监听
     */
    private BettingListener bettingDialogListener = new BettingListener() {
        @Override
        public void onConfirmBet(int id, int periods, int times) {
            // A confirmed bet goes to placeBet, whose success path refreshes both the balance and
            // the dialog.
            placeBet(id, periods, times);
        }

        @Override
        public void onInsufficientBalance() {
            // A low balance shows a warning and also opens the web page at the configured address.
            ToastUtil.show(getActivityContext(), R.string.balance_not_enough);
            BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.CHARM_RANKING_URL);
        }
    };

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * A non-static inner adapter that reads the activity's fragments list, so the list must be
     * filled before setAdapter.
     */
    class BetRecordPagerAdapter extends FragmentPagerAdapter {

        public BetRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the title for undrawn bets; every other position gets the title for
            // drawn bets.
            return position == 0 ? getString(R.string.betting_record_no_the_lottery) : getString(R.string.betting_record_has_the_lottery);
        }
    }
}
