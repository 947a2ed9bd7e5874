/*
 * Hosts three prize tabs in a ViewPager whose titles carry per-tab counts, plus an optional notice
 * board and a newbie guide dialog. initView builds the pager with zeroed counts and registers for
 * EventBus, and onDestroy unregisters. IndexedState events update one count or jump to the second
 * tab. setViewData checks SwitchManager and AppConfig flags to decide whether to show the guide,
 * then requests the notice. The counts live in the pager adapter and reach the screen only through
 * getPageTitle after notifyDataSetChanged.
 */
package com.cymevio.claw.ui.prizes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.quararen.http.HttpCallback;
import com.cymevio.claw.utils.SystemUtils;
import com.gallania.base.BaseActivity;
import com.gallania.base.mta.event.EventNoviceGuidanceEnd;
import com.cymevio.claw.R;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.databinding.MyPrizesBinding;
import com.cymevio.claw.models.prizes.BoardBean;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.dialog.DialogClickListener;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.cymevio.claw.utils.events.IndexedState;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPrizesActivity extends BaseActivity<MyPrizesBinding> {

    private PrizesPagerAdapter pagerAdapter;

    public static void start(@NonNull Context activityContext){
        Intent intent = new Intent(activityContext, MyPrizesActivity.class);
        activityContext.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // start passes no extras, so there is nothing to validate and this check always passes.
        return true;
    }

    @Override
    protected int requestLayoutId() {
        // The status bar color is applied only where SystemUtils reports support; the toolbar uses
        // the same color resource.
        if (SystemUtils.supportsStatusBarColor()) {
            setStatusBarColor(R.color.color_fafbfb);
        }
        return R.layout.activity_my_prizes;
    }

    @Override
    protected int requestToolBarBackgroundRes() {
        return R.color.color_fafbfb;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        pagerAdapter = new PrizesPagerAdapter(getSupportFM());


        // A limit of 5 is more than the three pages, so every tab fragment is kept alive instead
        // of being torn down on swipe.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // Titles show zero counts until IndexedState events arrive.
        pagerAdapter.setCounts(0,0,0);

        // Paired with the unregister call in onDestroy, so events are received between initView
        // and destruction.
        registerEventBus(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The guide shows only when SwitchManager enables it, guide step 2 should show and guide
        // step 3 should not.
        if (SwitchManager.getInstance().hasNewbieGuide() && AppConfig.getInstance().shouldShowGuide(2) && !AppConfig.getInstance().shouldShowGuide(3)) {
            showGuideDialog();
        }

        loadNotice();
    }

    private void loadNotice(){
        PrizesApi.getNotifyList(new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData data) {
                handleNotify(data);
            }

            // A plain helper that onSuccess calls; it forwards only the notify field of the
            // response.
            public void handleNotify(PrizesData data){
                showNotice(data.notify);
            }
        });
    }


    private void showNotice(BoardBean notify){
        // The board is made visible only for a non-empty body; otherwise its visibility is left as
        // the layout defines it.
        if(notify!=null && !TextUtils.isEmpty(notify.body)) {
            mBinding.layoutBoard.setVisibility(View.VISIBLE);
            mBinding.tvBoard.setText(notify.body);
            mBinding.layoutBoard.setOnClickListener(view -> {
                // Tapping the board does nothing when the notice has no url.
                if (!TextUtils.isEmpty(notify.url)) {
                    SchemeHandlerActivity.launchFromPush(getActivityContext(), Uri.parse(notify.url), null);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedState indexedState) {
        if (pagerAdapter!=null) {
            // Each code changes one thing. Code 0 sets the first tab count from x, code 1 sets the
            // second from y, code 2 sets the third from z, and code 3 switches to the second tab.
            // Any other code changes nothing but still triggers the refresh below.
            if (indexedState.code == 0) {
                pagerAdapter.setFirstCount(indexedState.x);

            }

            if (indexedState.code == 1) {
                pagerAdapter.setSecondCount(indexedState.y);

            }

            if (indexedState.code == 2) {
                pagerAdapter.setThirdCount(indexedState.z);

            }

            if (indexedState.code == 3) {
                if (mBinding.viewPager!=null) mBinding.viewPager.setCurrentItem(1);

            }


            // Runs for every event so that the tab strip linked by setupWithViewPager re-reads
            // getPageTitle. For example, code 1 with y = 4 redraws the second title with 4.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示新手引导
     */
    private void showGuideDialog() {
        float expressAmount = AppConfigManager.getInstance().getExpressAmount()/100f;
        BigDecimal amount = new BigDecimal(expressAmount);
        expressAmount = amount.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        String message = SwitchManager.getInstance().getNewbieGuide();
        // The dialog has an empty title. Its cancel and confirm buttons use the guide strings and
        // colors, and the listener below decides what happens after a tap.
        ConfirmDialog dialog =  DialogHelper.createConfirmDialog(getActivityContext(),"",message,getString(R.string.guide_ww_manager_cancel),
                getResources().getColor(R.color.color_333333),getString(R.string.guide_ww_manager_confirm),getResources().getColor(R.color.guide_ww_manager_confirm_color),new DialogClickListener() {
                    @Override
                    public void onClick(int which, Dialog dialog) {
                        // The positive button is reported as "game" and joins a random room. Any
                        // other button is reported as "get_it".
                        dialog.dismiss();
                        // The switch data is reloaded before the event is sent, whichever button
                        // was tapped.
                        SwitchManager.getInstance().loadSwitch();
                        new EventNoviceGuidanceEnd().setGoTo(which==DialogHelper.POSITIVE?"game":"get_it").sendEventInstant();
                        if(which==DialogHelper.POSITIVE) {
                            LiveLaunchUtils.joinRandomRoom(MyPrizesActivity.this);
                        }
                    }
                });
        // The dismiss listener is attached only when a dialog was created. It resets the AppConfig
        // guide tags that setViewData checks, however the dialog closes.
        if (dialog != null) {
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> AppConfig.getInstance().resetShowGuideTags());
        }
    }


    /**
     * Holds the three counts shown in the tab titles. Setting a count does not redraw anything
     * until notifyDataSetChanged runs.
     */
    private class PrizesPagerAdapter extends FragmentStatePagerAdapter {
        private int firstCount;
        private int secondCount;
        private int thirdCount;

        void setCounts(int firstCount, int secondCount, int thirdCount) {
            this.firstCount = firstCount;
            this.secondCount = secondCount;
            this.thirdCount = thirdCount;
        }

        void setFirstCount(int firstCount){
            this.firstCount = firstCount;
        }

        int getSecondCount() {
            return secondCount;
        }

        void setSecondCount(int secondCount) {
            this.secondCount = secondCount;
        }

        void setThirdCount(int thirdCount) {
            this.thirdCount = thirdCount;
        }
        PrizesPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Each title format string receives its own tab's count. For example,
                    // firstCount 2 fills the first title's placeholder with 2.
                    return String.format(getString(R.string.prizes_tab_1),firstCount);
                case 1:
                    return String.format(getString(R.string.prizes_tab_2),secondCount);
                case 2:
                    return String.format(getString(R.string.prizes_tab_3),thirdCount);
                default:
                    return super.getPageTitle(position);

            }
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for each position. FragmentStatePagerAdapter calls this only
            // when it has no live or saved instance for that page, and getCount keeps the position
            // within 0 to 2.
            switch (position) {
                case 0:
                    return new T1Fragment();
                case 1:
                    return new T2Fragment();
                case 2:
                    return new T3Fragment();

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the cases in getPageTitle and getItem.
            return 3;
        }
    }
}
