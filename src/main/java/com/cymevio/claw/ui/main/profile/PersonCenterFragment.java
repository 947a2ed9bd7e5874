/*
 * Shows the signed-in user's profile page: avatar, name, coins, fish balls, level progress and
 * rows that each open another screen. Cached user and balance from UserSession are drawn first,
 * then ProfilePresenter fetches fresh data and calls back showUser, showRich, showUnreadBadge and
 * onLoadFinished. Loads start from pull-to-refresh, from becoming visible and from a delayed task
 * posted on every resume. The dataLoading flag keeps that resume task from starting a second load
 * before the first finishes. The switch listener added in setViewData is removed in onDestroyView,
 * and the event bus registered in initView is unregistered in onDestroy.
 */
package com.cymevio.claw.ui.main.profile;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.braberex.nexus.eventstream.Event;
import com.braberex.nexus.eventstream.annotation.EventGroup;
import com.quararen.common.callback.DataCallback;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.image.ImageLoader;
import com.quararen.request.RequestParams;
import com.quararen.util.AppContext;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.mta.event.EventTaskCenter;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.cache.util.SkinManager;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.databinding.PersonalFragmentBinding;
import com.cymevio.claw.models.ImMsgListBean;
import com.cymevio.claw.models.doll.DisplayTransBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.avatar.BigAvatarActivity;
import com.cymevio.claw.ui.backpack.MyBackPackActivity;
import com.cymevio.claw.ui.dialog.firstcharge.FirstChargeManager;
import com.cymevio.claw.ui.displaycase.DisplayActivity;
import com.cymevio.claw.ui.dollfragments.DollFragmentsActivity;
import com.cymevio.claw.ui.fishball.FishBallActivity;
import com.cymevio.claw.ui.game.GameHistoryActivity;
import com.cymevio.claw.ui.level.LevelCenterActivity;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.nim.ContactActivity;
import com.cymevio.claw.ui.prizes.MyPrizesActivity;
import com.cymevio.claw.ui.profileedit.ProfileEditActivity;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.recharge.RechargeProductManager;
import com.cymevio.claw.ui.setting.SettingActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.DrawableUtils;
import com.cymevio.claw.utils.events.FinalIntHolder;
import com.cymevio.claw.utils.gradient.LevelResources;
import com.cymevio.claw.utils.guide.GuideHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 个人中心
 */
@SuppressLint("DefaultLocale")
public class PersonCenterFragment extends BaseMvpFragment<ProfilePresenter, PersonalFragmentBinding> implements View.OnClickListener, ProfileContract.View2 {


    private Subscription loadSubscription;

    /**
     * Delay in milliseconds passed to finishRefresh, so the pull-to-refresh header stays a moment
     * after the data arrives.
     */
    private static final int REFRESH_FINISH_DELAY = 1000;

    /**
     * True from the moment loadDataTask starts a load until onLoadFinished. Only loadDataTask
     * checks it, so refresh and visibility loads run regardless of it.
     */
    private boolean dataLoading = false;

    SmartRefreshLayout refreshLayout;
    private GuideHelper guideHelper;


    /**
     * Re-applies the invitation row and recharge button whenever SwitchManager reports changed
     * switches. It is added in setViewData and removed in onDestroyView.
     */
    private SwitchManager.SwitchListener rechargeStateListener = new SwitchManager.SwitchListener() {
        @Override
        public void onSwitchChanged() {
            updateRechargeEntry();
        }
    };

    /**
     * Posted with a delay from onResume. It loads both user info and task status, but skips when a
     * load started through this task has not finished yet.
     */
    private Runnable loadDataTask = () -> {
        if (!dataLoading) {
            dataLoading = true;
            presenter.loadUserInfo();
            presenter.loadTaskStatus();
        }
    };

    /**
     * Shows the newbie guide anchored on the title view once; tapping it opens the prizes screen.
     * guideHelper stays null until initView runs, hence the check.
     */
    private Runnable guideTask = new Runnable() {
        @Override
        public void run() {
            if (guideHelper != null) {
                guideHelper.showGuideOnce(R.id.title, R.layout.guide_ww_manager_tips, view -> MyPrizesActivity.start(getActivityContext()));
            }
        }
    };

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View parent) {
        refreshLayout = mBinding.refreshLayout;
        // Pull-to-refresh reloads user info only; onLoadFinished ends the spinner when that
        // request finishes.
        refreshLayout.setOnRefreshListener(layout -> {
            Log.i("xyz", "onRefresh");
            //下拉刷新逻辑
            reloadData();
        });
        mBinding.profileMyDoll.setOnClickListener(this);
        mBinding.profileAccount.setOnClickListener(this);
        mBinding.profileDollFragments.setOnClickListener(this);
        mBinding.profileGameRecord.setOnClickListener(this);
        mBinding.profileTaskCenter.setOnClickListener(this);
        mBinding.profileInvitation.setOnClickListener(this);
        mBinding.profileInvitationNumber.setOnClickListener(this);
        mBinding.profileFishBallsMall.setOnClickListener(this);
        mBinding.profileFeedback.setOnClickListener(this);
        mBinding.profileSetting.setOnClickListener(this);
        mBinding.profileMyBackPack.setOnClickListener(this);
        mBinding.imgEdit.setOnClickListener(this);
        mBinding.ivMessage.setOnClickListener(this);
        mBinding.llDisplayCase.setOnClickListener(this);
        mBinding.avatarIv.setOnClickListener(this);
        mBinding.profileLevelCenterTv.setOnClickListener(this);
        // The level row and the progress bar forward to the level center text, so all three reach
        // the same onClick case.
        mBinding.layoutLevel.setOnClickListener(v -> mBinding.profileLevelCenterTv.performClick());
        mBinding.profileProgressBar.setOnClickListener(v -> mBinding.profileLevelCenterTv.performClick());

        // Needed for the FinalIntHolder subscriber below; unregistered in onDestroy.
        registEventBus(this);

        if (AppConfigManager.getInstance().isQqChannel()) {
            mBinding.rechargeTv.setVisibility(View.GONE);
        } else {
            mBinding.rechargeTv.setVisibility(View.VISIBLE);
        }
        // Reset whenever the view is built, so a load left unfinished by an earlier view does not
        // block loadDataTask.
        dataLoading = false;
        guideHelper = new GuideHelper(this);
        SwitchManager.getInstance().loadSwitch();
        SkinManager.getInstance().notifyActivity(getActivity());
    }


    /**
     * Uses the skin's top background bitmap when the event carries profile page data, otherwise
     * the bundled default background. Returns true in both cases.
     */
    @EventGroup(group = "skin")
    public boolean onSkinChanged(SkinManager.SkinEvent event) {
        if (event.getData() != null && event.getData().profilePage != null) {
            Bitmap bitmap = SkinManager.getInstance().getBitmap(event.getData().profilePage.topBg);
            mBinding.layoutTopBackground.setBackground(new BitmapDrawable(AppContext.get().getResources(), bitmap));
        } else {
            mBinding.layoutTopBackground.setBackgroundResource(R.drawable.ic_top_background);
        }
        return true;
    }


    /**
     * Skin events return true here without reaching the base class; every other event is passed
     * up.
     */
    @Override
    public boolean onEvent(Event event) {
        if (event instanceof SkinManager.SkinEvent) {
            return true;
        }
        return super.onEvent(event);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        showUser(UserSession.getUser());
        SwitchManager.getInstance().addListener(rechargeStateListener);

        loadUnreadMessageCount();
    }

    @Override
    public void onDestroyView() {
        if (rechargeStateListener != null) {
            SwitchManager.getInstance().removeListener(rechargeStateListener);
        }
        super.onDestroyView();
    }

    /**
     * Fetches the message overview and swaps the message icon to its unread version when the count
     * is above zero. A null response leaves the icon as it is. The FinalIntHolder subscriber below
     * changes the same icon from bus events.
     */
    private void loadUnreadMessageCount() {
        HttpClient.request("/user/im/msgOverview", new RequestParams(), new HttpCallback<ImMsgListBean>() {
            @Override
            public void onSuccess(ImMsgListBean data) {
                updateMsgIcon(data);
            }

            public void updateMsgIcon(ImMsgListBean data) {
                if (data != null) {
                    if (data.getCount() > 0) {
                        mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message_unread);
                    } else {
                        mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_iv:
                BigAvatarActivity.start(getActivity(), UserSession.getUser().getPortrait());
                break;
            case R.id.img_edit:
                ProfileEditActivity.start(getActivityContext());
                break;
            case R.id.iv_message:
                ContactActivity.start(getActivityContext());
                break;
            case R.id.ll_display_case:
                // The display case is opened for the signed-in user's own uid.
                DisplayTransBean bean = new DisplayTransBean();
                bean.uid = UserSession.getUid();
                startActivity(DisplayActivity.getStartIntent(getActivity(), bean));
                break;
            case R.id.profile_level_center_tv:
                LevelCenterActivity.start(getActivityContext());
                break;
            case R.id.profile_account:
                RechargeActivity.start(getActivityContext());
                break;
            case R.id.profile_my_doll:
                MyPrizesActivity.start(getActivityContext());
                break;
            case R.id.profile_my_back_pack:
                MyBackPackActivity.start(getActivityContext());
                break;
            case R.id.profile_doll_fragments:
                DollFragmentsActivity.start(getActivityContext());
                // Hides the new-fragments badge as soon as the screen opens. showUser shows it
                // again if a later load still reports new fragments.
                mBinding.dollFragmentsNumTv.setVisibility(View.GONE);
                break;
            case R.id.profile_game_record:
                GameHistoryActivity.start(getActivityContext());
                break;
            case R.id.profile_task_center:
                BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.TASK_URL);

                // Sends a task center event tagged with this page as its source.
                EventTaskCenter eventTaskCenter = new EventTaskCenter();
                eventTaskCenter.setFrom("person center");
                eventTaskCenter.sendEvent();
                break;
            case R.id.profile_invitation:
                BrowserActivity.startInvitePage(getActivityContext(), AppConstants.WebUrls.INVITATION_SHARE_URL);
                break;
            case R.id.profile_invitation_number:
                BrowserActivity.startInvitePage(getActivityContext(), AppConstants.WebUrls.INVITATION_USE_URL);
                break;
            case R.id.profile_fish_balls_mall:
                // Without a configured shop URL the native fish ball screen opens; otherwise the
                // shop page loads in the browser.
                if (TextUtils.isEmpty(AppConfigManager.getInstance().getShopUrl())) {
                    FishBallActivity.start(getActivity());
                } else {
                    BrowserActivity.start(getActivityContext(), AppConfigManager.getInstance().getShopUrl());
                }
                break;
            case R.id.profile_feedback:
                BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.HELP_URL);
                break;
            case R.id.profile_setting:
                SettingActivity.start(getActivityContext());
                break;
        }
    }

    /**
     * Shows the first-charge offer from the cached product when there is one. Otherwise it loads
     * the product and shows it in the callback, reusing the same manager.
     */
    private void showFirstChargeDialog() {
        RechargeProductItem item = RechargeProductManager.getInstance().getFirstChargeItem();
        FirstChargeManager firstChargeManager = new FirstChargeManager(getSupportFM());
        if (item != null) {
            firstChargeManager.showFirstCharge(item, null);
        } else {
            RechargeProductManager.getInstance().loadFirstChargeItem(new DataCallback<RechargeProductItem>() {
                @Override
                public void onData(RechargeProductItem item) {
                    firstChargeManager.showFirstCharge(item, null);
                }
            });
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the fragment is added, so all work here is skipped until it
        // is.
        if (isAdded()) {
            if (guideHelper != null && SwitchManager.getInstance().hasNewbieGuide()) {
                // Reposts the guide two seconds after each visibility change while the
                // newbie-guide switch is on. Removing first keeps only one pending.
                AsyncUtils.removeCallbacks2(guideTask);
                AsyncUtils.postDelayed2(guideTask, 2000L);
            }
            if (isVisibleToUser) {
                // Becoming visible refreshes user info directly, bypassing the dataLoading check.
                presenter.loadUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a notice icon on the settings row until the account is bound; showUser repeats
        // this check after each load.
        if (!UserSession.isBound()) {
            mBinding.profileSetting.setInfoResourceId(R.drawable.ic_notice);
        } else {
            mBinding.profileSetting.setInfoDrawable(null);
        }
        // Removing before posting means quick resume cycles leave only one pending load, which
        // runs 600 ms later.
        AsyncUtils.removeCallbacks2(loadDataTask);
        AsyncUtils.postDelayed2(loadDataTask, 600L);
        // The balance from the session is drawn immediately, then replaced when loadUserInfo
        // returns.
        showRich(UserSession.getRich());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Delivered on the main thread, so the icon can be changed directly. Any positive value
     * selects the unread icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinalIntHolder event) {
        if (event.value > 0) {
            mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message_unread);
        } else {
            mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message);
        }
    }


    /**
     * 刷新显示用户信息
     */
    @Override
    public void showUser(User user) {
        if (user != null) {
            // The placeholder and the error image are the same default portrait.
            ImageLoader.with(this).load(user.getMediumPortraitUrl()).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait).into(mBinding.avatarIv);
            mBinding.profileProgressBar.setProgressColor(LevelResources.getInstance().getCurrentProgressColor(user.getLevel()));
            mBinding.rewardTv.setText(String.format("%d", user.spoils));
            mBinding.nameTv.setText(user.nickname);
            mBinding.genderIv.setImageDrawable(DrawableUtils.getDefaultAvatar(getContext(), user.gender));
            mBinding.zynoTv.setText(String.format("%s%d", getString(R.string.zyyu_no), user.no));
            // The fragments badge shows only a positive count of new fragments.
            if (user.newSplinter > 0) {
                mBinding.dollFragmentsNumTv.setVisibility(View.VISIBLE);
                mBinding.dollFragmentsNumTv.setText(String.format("%d", user.newSplinter));
            } else {
                mBinding.dollFragmentsNumTv.setVisibility(View.GONE);
            }
            //等级逻辑
            mBinding.profileLevelIcon.setLevel(user.getLevel());
            mBinding.profileLevelTv.setText(AppConfigManager.getInstance().getLevelName(user.getLevel()));
            mBinding.profileExperienceTv.setText(String.format(getString(R.string.profile_exp), user.getExp()));
            // The max is the level's exp span and the progress is the offset into it. For example,
            // thresholds 300 and 500 with 420 exp give max 200 and progress 120.
            mBinding.profileProgressBar.setMax(LevelExpUtils.getExpToNextLevel(user.getLevel()));
            mBinding.profileProgressBar.setProgress(LevelExpUtils.getLevelProgress(user.exp, user.getLevel()));


            if (!UserSession.isBound()) {
                mBinding.profileSetting.setInfoResourceId(R.drawable.ic_notice);
            } else {
                mBinding.profileSetting.setInfoDrawable(null);
            }
        }
    }

    @Override
    public void showRich(Rich rich) {
        // A null balance leaves the previous values shown.
        if (rich != null) {
            mBinding.contentTv.setText(String.format("%d", rich.coin));
            mBinding.profileFishBallsMall.getInfoTextView().setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivityContext(), R.mipmap.ic_fish_ball), null, null, null);
            mBinding.profileFishBallsMall.getInfoTextView().setTextColor(getResources().getColor(R.color.colorText_4c4c4c));
            mBinding.profileFishBallsMall.setInfo(rich.fishball + "");
            // Also passes the balance to MainActivity when that is the host, so its coin count
            // matches.
            if(getActivity() instanceof MainActivity){
                ((MainActivity)getActivity()).showCoinCount(rich);
            }
        }
    }

    @Override
    public void showUnreadBadge(int count) {
        // The text is set only for a positive count; zero or a negative count hides the badge
        // instead.
        if (count > 0) {
            mBinding.taskNumTv.setText(String.format("%d", count));
        }
        mBinding.taskNumTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 数据加载结束（结束下拉刷新）
     */
    @Override
    public void onLoadFinished() {
        // Clears the flag so the next resume task can load again, and closes the refresh header
        // after REFRESH_FINISH_DELAY.
        dataLoading = false;
        refreshLayout.finishRefresh(REFRESH_FINISH_DELAY);
    }

    @Override
    public void updateRechargeEntry() {
        // Called by rechargeStateListener; reads the current switches each time.
        if (SwitchManager.getInstance().isInvitation()) {
            mBinding.profileInvitationNumber.setVisibility(View.VISIBLE);
        } else {
            mBinding.profileInvitationNumber.setVisibility(View.GONE);
        }
        // In novice-only mode the button uses the novice image background with no text; otherwise
        // it uses the normal background and the recharge label.
        if (SwitchManager.getInstance().isNoviceOnly()) {
            mBinding.rechargeTv.setBackgroundResource(R.mipmap.bg_novice_recharge);
            mBinding.rechargeTv.setText("");
        } else {
            mBinding.rechargeTv.setBackgroundResource(R.drawable.bg_recharge);
            mBinding.rechargeTv.setText(R.string.recharge_to);
        }
    }

    /**
     * Loads user info only, not task status.
     */
    public void reloadData() {
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registEventBus in initView. The pending guide and load tasks are removed so
        // neither runs after destruction.
        unregisterEventBus(this);
        AsyncUtils.removeCallbacks2(guideTask);
        if (loadDataTask != null) {
            AsyncUtils.removeCallbacks2(loadDataTask);
        }
    }
}
