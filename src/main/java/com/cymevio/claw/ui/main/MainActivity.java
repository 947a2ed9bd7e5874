/*
 * Runs the app's two-page main screen: a ViewPager holding a home pager and a person center, a
 * bottom tab bar, a toolbar with a coin counter, and an optional web overlay for the recharge
 * page. It is the view side of MainPresenter. setViewData builds the pager and asks the presenter
 * to check login, and hideLoading schedules a staggered set of presenter loads. The presenter
 * answers through the show* callbacks, which mostly enqueue dialogs into PopupQueue and report a
 * result code back with presenter.notifyResult when a dialog closes. EventBus events and lifecycle
 * hooks (onNewIntent, onResume, onResumeFragments) move pending flags between these steps.
 */
package com.cymevio.claw.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.braberex.nexus.eventstream.Event;
import com.braberex.nexus.eventstream.annotation.EventGroup;
import com.jakewharton.rxbinding2.view.RxView;
import com.quararen.common.callback.DataCallback;
import com.quararen.http.HttpClient;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.quararen.util.DensityUtil;
import com.quararen.util.Logger;
import com.quararen.utils.NumberUtil;
import com.quararen.utils.popup.PopupQueue;
import com.quararen.utils.popup.PopupTask;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.mta.MtaHelper;
import com.cymevio.claw.MainApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.cache.util.SkinManager;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.data.DefaultFlag;
import com.cymevio.claw.data.EmptyRequest;
import com.cymevio.claw.databinding.ActivityMainBinding;
import com.cymevio.claw.models.CardAwardBean;
import com.cymevio.claw.models.NoviceModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.models.prize.InvitationGiftBag;
import com.cymevio.claw.models.prize.PrizeTask;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.update.UpdateInfo;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.socket.SocketEventBridge;
import com.cymevio.claw.ui.daily.DailyLoginFragment;
import com.cymevio.claw.ui.dialog.DebrisDialog;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.dialog.NoviceDialog;
import com.cymevio.claw.ui.dialog.firstcharge.FirstChargeManager;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.main.home.HomePagerFragment;
import com.cymevio.claw.ui.main.profile.PersonCenterFragment;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.recharge.RechargeProductManager;
import com.cymevio.claw.ui.setting.BindPhoneActivity;
import com.cymevio.claw.ui.setting.safe.AccountSafetyActivity;
import com.cymevio.claw.ui.update.UpdateActivity;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.cymevio.claw.utils.NimLoginManager;
import com.cymevio.claw.utils.ValueCallback2;
import com.cymevio.claw.utils.crash.CrashReporter;
import com.cymevio.claw.utils.dialog.PrizeDialogs;
import com.cymevio.claw.utils.events.Flags;
import com.cymevio.claw.utils.events.StateCode;
import com.cymevio.claw.utils.events.Stub;
import com.cymevio.claw.utils.gradient.LevelChangeQueue;
import com.cymevio.claw.utils.gradient.LevelUpgradeManager;
import com.cymevio.claw.utils.guide.GuideHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseMvpActivity<MainPresenter, ActivityMainBinding> implements MainContract.MainView {


    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    /**
     * 标签位置
     */
    private boolean homeTabSelected = true;

    /**
     * pager adapter
     */
    private MainPagerAdapter pagerAdapter;

    private MenuItem settingMenuItem;

    private MenuItem searchMenuItem;

    /**
     * Time of the last home-button tap, in ms. Two taps closer than 500 ms refresh the current
     * home tab. It starts at 0, so the first tap after launch never counts as a double tap.
     */
    private long lastTabClickTime;
    //新手引导
    private GuideHelper guideHelper;

    /**
     * Height of the bottom bar, measured after layout by measureViewHeights. hideTopBars slides
     * the bar down by this amount, so it is 0 (no movement) until that posted measurement has run.
     */
    private int tabBarHeight;
    //bottomBar 标题位置偏移
    private int tabTitleOffset;
    /**
     * Sum of the notice bar and toolbar heights, used by hideTopBars to slide the notice up. It
     * falls back to 80dp when the measured sum is 0 or less.
     */
    private int noticeBarHeight;

    /**
     * Created in initView. It handles queued level-change popups and is resumed from
     * showLevelChange and setBarsVisible.
     */
    private LevelUpgradeManager upgradeHelper;
    /**
     * Created in initView. It draws the prize, gift, card and bind dialogs, and several callbacks
     * check it for null first.
     */
    private PrizeDialogs prizeHelper;

    /**
     * Set by the first back press and cleared 2000 ms later by resetBackPressedRunnable. A second
     * press while it is true exits the app.
     */
    private boolean backPressedOnce=false;
    /**
     * Mirrors the last DefaultFlag event. onResume shows the first-charge dialog only when this
     * flag and AppConfig's start-app pending flag are both true.
     */
    private boolean pendingFirstCharge = false;

    /**
     * Overlay added to the window decor view by showFirstChargeEntry. It is null whenever no
     * overlay is attached.
     */
    private SyWebView webView;
    /**
     * Starts true, so reloadWebView does nothing. onPageFinished2 sets it to false, and from then
     * on each onResumeFragments reloads the overlay page.
     */
    private boolean webPageLoaded = true;
    /**
     * Set by onNewIntent when the intent data path is "/first/recharge". onResume consumes it once
     * and opens the first-charge entry.
     */
    private boolean firstRechargeDeepLink = false;

    /**
     * 显示首页
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * uri 可能 为直接打开首页
     */
    public static void launchWithUri(Context context, String uri) {
        // With a null uri the intent carries no data. Otherwise the parsed uri becomes the intent
        // data, whose path onNewIntent checks for deep links.
        Intent intent = new Intent(context, MainActivity.class);
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        context.startActivity(intent);
    }

    /**
     * 显示对应tabId 的首页标签
     *
     * @param tabId
     */
    public static void launchWithTab(@NonNull Context context, int tabId) {
        context.startActivity(createTabIntent(context, tabId));
    }

    /**
     * 创建打开对应tabId 的 Intent
     *
     * @param tabId
     */
    public static Intent createTabIntent(Context context, int tabId) {
        // The "tab_id" extra is read back by onNewIntent. A missing extra is treated as -1,
        // meaning no tab is requested.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_id", tabId);

        return intent;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both the intent and the presenter must exist, since the tab id is stored in the
        // presenter before it is selected.
        if (intent != null && presenter != null) {
            // -1 means no tab was requested. Only a present extra updates the presenter and
            // switches tabs.
            int tabId = -1;
            if (intent.hasExtra("tab_id")) {
                tabId = intent.getIntExtra("tab_id", -1);
                presenter.setTabId(tabId);
            }
            if (tabId!=-1){
                selectTab(presenter.getTabId());

            }

            // The deep link is only flagged here. The dialog opens in onResume, which Android
            // calls after onNewIntent when the activity comes back to the front.
            if (intent.getData() != null){
                String path = intent.getData().getPath();
                if (path!=null){
                    switch (path){
                        case "/first/recharge":
                            firstRechargeDeepLink = true;
                            break;
                    }
                }



            }
        }

    }

    @Override
    protected void initView(View contentView) {

        setupToolbar();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.includeToolbarCenter.title.setElevation(0);
        }
        setStatusBarColor(R.color.status_bar_home);

        // The sizes are read in posted runnables, so they hold real values only after the first
        // layout pass.
        measureViewHeights();
        // Every tap selects page 0 and shows the toolbar. For example, taps at t=1000 and t=1300
        // differ by 300 ms, which is under 500, so the second tap also refreshes the visible home
        // tab.
        mBinding.bottomBar.mainButton.setOnClickListener(aLong -> {
            setTabSelected(true);
            if (System.currentTimeMillis() - lastTabClickTime < 500) {
                if (pagerAdapter != null && pagerAdapter.homeFragment != null) {
                    pagerAdapter.homeFragment.refreshCurrentTab();
                }

            }
            lastTabClickTime = System.currentTimeMillis();

        });
        mBinding.bottomBar.personLayout.setOnClickListener(v -> setTabSelected(false));

        // The icon does not handle taps itself; person-tab taps are handled by personLayout's
        // listener.
        mBinding.bottomBar.personButton.setClickable(false);

        mBinding.includeToolbarCenter.coinText.setOnClickListener(v ->{
            RechargeActivity.start(this);
        });

        // Keeps the bottom buttons, the toolbar and homeTabSelected in step when the user swipes
        // between pages.
        mBinding.viewPager.addOnPageChangeListener(pageChangeListener);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // Registers the @Subscribe handlers below (DefaultFlag, EmptyRequest, Flags, Stub,
        // StateCode).
        registerEventBus(this);
        SkinManager.getInstance().notifyActivity(this);
        guideHelper = new GuideHelper(this);
        upgradeHelper = new LevelUpgradeManager(this);
        prizeHelper = new PrizeDialogs(this);

    }


    private void measureViewHeights() {
        mBinding.bottomBar.liveLayoutBottom.post(() -> {
            tabBarHeight = mBinding.bottomBar.liveLayoutBottom.getHeight();
            // Negative offset (-14dp) that hideTopBars applies to the start button, moving it up
            // while the bottom bar slides down.
            tabTitleOffset = -DensityUtil.dp2px(14);

        });
        mBinding.notice.post(() -> {

            int offset = mBinding.notice.getHeight()+
            mBinding.includeToolbarCenter.getRoot().getHeight();
            // Before layout both heights can be 0. For example, 0 + 0 = 0, so the 80dp default is
            // used.
            noticeBarHeight=offset<=0?DensityUtil.dp2px(80):offset;

        });


    }

    /**
     * 通过反射获取 toolbar 的导航按钮
     *
     * @param toolbar
     * @return
     */
    private ImageButton findNavButton(Toolbar toolbar) {
        // Reads the Toolbar's private mNavButtonView field by reflection. If the field is missing
        // or cannot be read, the stack trace is printed and null is returned, and setupToolbar
        // then leaves the nav button and logo unchanged.
        Class<?> toolbarClass = toolbar.getClass();
        try {
            Field field = toolbarClass.getDeclaredField("mNavButtonView");
            field.setAccessible(true);

            return ((ImageButton) field.get(toolbar));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setupToolbar() {
        setToolbar(mBinding.includeToolbarCenter.toolbar);

        // When isWangActive is true, the up arrow and the nav button are hidden. The logo view is
        // shown only if reflection found the button.
        if (AppConfigManager.getInstance().isWangActive()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ImageButton btn = findNavButton(mBinding.includeToolbarCenter.toolbar);
            if (btn != null) {
                btn.setVisibility(View.GONE);
                mBinding.includeToolbarCenter.logo.setVisibility(View.VISIBLE);
            }

        } else {
            // Otherwise the toolbar's navigation icon shows the home logo, with the app name as
            // its content description.
            mBinding.includeToolbarCenter.toolbar.setNavigationIcon(R.drawable.ic_home_logo);
            mBinding.includeToolbarCenter.toolbar.setNavigationContentDescription(R.string.app_name);
            mBinding.includeToolbarCenter.toolbar.setNavigationOnClickListener(v -> {

            });
        }


        // getSupportActionBar can return null, so the title is hidden only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mBinding.includeToolbarCenter.title.setTextColor(getResources().getColor(R.color.colorText_4c4c4c));


        // throttleFirst passes the first click of each 300 ms window and drops the rest. For
        // example, clicks at 0, 100 and 350 ms trigger loadUserOrLogin twice, at 0 and 350.
        RxView.clicks(mBinding.bottomBar.startButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(g -> loadUserOrLogin())
        ;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Tags crash reports and analytics with the current uid before the pager is built and
        // login is checked.
        CrashReporter.getInstance().setUserId(UserSession.getUid());
        MtaHelper.setUserId(UserSession.getUid() + "");
        pagerAdapter = new MainPagerAdapter(getSupportFM());
        mBinding.viewPager.setAdapter(pagerAdapter);
        setTabSelected(true);
        presenter.checkLogin();

        // A tab id that the presenter already holds (not -1) is applied right after the pager
        // exists, because selectTab returns early without the adapter.
        if (presenter.getTabId()!=-1){
            selectTab(presenter.getTabId());
        }
        // Registered here and unregistered at the end of onDestroy.
        SocketEventBridge.getInstance().register();

    }
    /**
     * When the skin carries main-page data, the toolbar background and both tab icons are rebuilt
     * from skin bitmaps. Otherwise the bundled resources are restored. The method always returns
     * false.
     */
    @EventGroup(group = "skin")
    public boolean onSkinChanged(SkinManager.SkinEvent event) {
        if (event.getData() != null && event.getData().mainPage!=null ) {
            //toolbar背景图
            Bitmap bitmap = SkinManager.getInstance().getBitmap(event.getData().mainPage.topbarBg);
            mBinding.includeToolbarCenter.toolbar.setBackground(new BitmapDrawable(getResources(), bitmap));

            //底部tab选择器
            Bitmap leftTabNormalForeground = SkinManager.getInstance().getBitmap(event.getData().mainPage.bottombarLeftIconNormal);
            Bitmap leftTabSelectedForeground = SkinManager.getInstance().getBitmap(event.getData().mainPage.bottombarLeftIconSelected);

            StateListDrawable leftTabSelector = new StateListDrawable();
            // A StateListDrawable uses the first entry that matches, so the selected entry must be
            // added before the {0} entry, which matches every state and acts as the unselected
            // fallback.
            leftTabSelector.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(getResources(), leftTabSelectedForeground));

            leftTabSelector.addState(new int[]{0}, new BitmapDrawable(getResources(), leftTabNormalForeground));
            mBinding.bottomBar.mainButton.setImageDrawable(leftTabSelector);

            Bitmap rightTabNormalForeground = SkinManager.getInstance().getBitmap(event.getData().mainPage.bottombarRightIconNormal);
            Bitmap rightTabSelectedForeground = SkinManager.getInstance().getBitmap(event.getData().mainPage.bottombarRightIconSelected);

            StateListDrawable rightTabSelector = new StateListDrawable();
            rightTabSelector.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(getResources(), rightTabSelectedForeground));

            rightTabSelector.addState(new int[]{0}, new BitmapDrawable(getResources(), rightTabNormalForeground));
            mBinding.bottomBar.personButton.setImageDrawable(rightTabSelector);


        } else {
            mBinding.includeToolbarCenter.toolbar.setBackgroundResource(R.drawable.ic_toolbar_background);
            mBinding.bottomBar.mainButton.setImageResource(R.drawable.selector_btn_main_tab);
            mBinding.bottomBar.personButton.setImageResource(R.drawable.selector_btn_my_tab);

        }
        return false;

    }

    @Override
    public boolean onEvent(Event event) {
        // Skin events are answered with true here instead of going to the base class. Every other
        // event goes to super.onEvent.
        if (event instanceof SkinManager.SkinEvent) {
            return true;
        }
        return super.onEvent(event);
    }

    /**
     * A user whose hasRecharge is 0 gets the native first-charge dialog. Any other value opens the
     * daily-recharge web page as a full-window overlay on the decor view.
     */
    public void showFirstChargeEntry() {
        if (UserSession.getUser().getHasRecharge() == 0) {
            showFirstChargeDialog();
        } else {
            ViewGroup content = (ViewGroup) getWindow().getDecorView();

            // Removes any earlier overlay first, so at most one web view is attached.
            dismissWebView();
            webView = new SyWebView(MainActivity.this);
            content.addView(webView);
            webView.setWebViewLoadingListener(new SyWebView.WebViewLoadingListener() {
                @Override
                public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                    //直接加载zywawa 开头的app协议
                    if (url.startsWith("cymevio://")) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            MainActivity.this.startActivity(intent);
                            dismissWebView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onPageFinished2(WebView view, String url, boolean isReceivedError) {
                    // Marks the page as finished by setting webPageLoaded to false. From then on
                    // onResumeFragments reloads the overlay.
                    webPageLoaded = false;
                }

                @Override
                public void onTitleReceived(String title) {

                }

                @Override
                public void onClose() {
                    dismissWebView();
                }
            });
            webView.loadUrlWithArgs(AppConstants.WebUrls.DAILY_RECHARGE_URL, new ArrayList<>());
        }
    }

    /**
     * @param selected true 首页tab , false 我的tab
     */
    private void setTabSelected(boolean selected) {

        // true selects page 0 and shows the toolbar; false selects page 1 and hides it.
        updateTabButtons(selected);

        setToolbarVisible(selected);

    }

    private void updateTabButtons(boolean selected) {
        // The selected states are set here as well as in pageChangeListener, so the buttons update
        // right away rather than only when the page-selected callback fires.
        mBinding.viewPager.setCurrentItem(selected ? 0 : 1, true);

        mBinding.bottomBar.mainButton.setSelected(selected);
        mBinding.bottomBar.personButton.setSelected(!selected);
    }





    /**
     * Uses the cached first-charge product when the product manager has one. Otherwise it loads
     * the product and shows the dialog from the callback, through the same FirstChargeManager.
     */
    private void showFirstChargeDialog() {
        RechargeProductItem item = RechargeProductManager.getInstance().getFirstChargeItem();
        FirstChargeManager firstChargeManager = new FirstChargeManager(getSupportFM());
        if (item != null) {
            firstChargeManager.showFirstCharge(item, null);
        } else {
            RechargeProductManager.getInstance().loadFirstChargeItem(new DataCallback<RechargeProductItem>() {
                @Override
                public void onData(RechargeProductItem rechargeProductItem) {
                    firstChargeManager.showFirstCharge(rechargeProductItem, null);
                }
            });

        }

    }


    @Override
    public void hideLoading() {

        NimLoginManager.getInstance().keepAlive();

        // Startup work is staggered: daily tasks and awards run immediately, the room and
        // first-charge check run at 800 ms, the update check at 1000 ms, crash-room restore at
        // 2000 ms, and the recharge product reload plus popup banners at 2200 ms. onDestroy cancels
        // all of these.
        AsyncUtils.postDelayed2(checkNewVersionRunnable, 1000L);
        AsyncUtils.post2(loadDailyTasksRunnable);

        AsyncUtils.postDelayed2(loadUserInfoRunnable, 800);
        AsyncUtils.postDelayed2(restoreCrashRoomRunnable, 2000);
        AsyncUtils.postDelayed2(initTasksRunnable, 2200);


    }

    @Override
    public void showUpdate(UpdateInfo updateInfo, File apkFile) {
        // The update screen opens through the popup queue with key 0, so it takes its turn with
        // the other popups. It opens with a fade transition.
        PopupQueue.getInstance().enqueue(0, new PopupTask() {
            @Override
            public void show() {
                startActivity(UpdateActivity.createIntentWithApk(MainActivity.this, updateInfo, apkFile, true));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新首页绑定提示
        if (!UserSession.isBound()) {
            mBinding.bottomBar.viewPoint.setVisibility(View.VISIBLE);
        } else {
            mBinding.bottomBar.viewPoint.setVisibility(View.GONE);
        }
        presenter.checkDebris();
        invalidateOptionsMenu();

        // Both flags are needed: the DefaultFlag event and AppConfig's pending start-app first
        // charge.
        if (pendingFirstCharge && AppConfig.getInstance().isFirstChargeStartAppPending()) {
            showFirstChargeDialog();

        }

        // The flag is cleared before the entry is shown, so one deep link opens it only once.
        if (firstRechargeDeepLink){
            firstRechargeDeepLink = false;
            showFirstChargeEntry();

        }

    }

    public void showCoinCount(Rich rich) {
        // The coin count is formatted by NumberUtil before it is shown in the toolbar.
        String coin = NumberUtil.format(rich.coin);
        mBinding.includeToolbarCenter.coinText.setText(coin);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // presenter.isPending is set to true by a ready StateCode event. It is reported as result
        // 0 here, once the fragments are resumed, and cleared so it is reported once.
        if (presenter.isPending()) {
            presenter.setPending(false);
            presenter.notifyResult(0);

        }

        if (upgradeHelper != null) {
            upgradeHelper.checkPending();
        }

        // Reloads the overlay page only after it has finished loading once (see webPageLoaded).
        reloadWebView();
    }

    /**
     * Reached from the throttled start button and from EmptyRequest events. A logged-in user gets
     * the presenter's loading dialog; everyone else is sent to the login screen.
     */
    private void loadUserOrLogin() {
        //打开用户页面
        if (UserSession.isLoggedIn()) {

            presenter.showLoadingDialog();
        } else {
            LoginActivity.start(this);

        }
    }

    @Override
    public void showDebris(DebrisItem model) {
        // A late presenter callback after finish would otherwise try to show a dialog on a dead
        // window.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (model != null) {
            // Confirming the debris dialog asks the presenter to use that same debris item.
            DebrisDialog.show(this, model, dialog -> presenter.useDebris(model));

        }
    }

    /**
     * 标记是否有待显示的首充弹窗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DefaultFlag event) {
        // POSTING runs on the poster's thread. Only a boolean is stored here, and onResume reads
        // it later.
        pendingFirstCharge = event.enabled;
    }

    /**
     * 空请求，打开用户
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyRequest event) {
        loadUserOrLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Flags event) {
        // An enabled event slides the toolbar, bottom bar and notice out of view. Otherwise the
        // bars slide back, and the toolbar is restored only when the event reports visible.
        if (event.isEnabled()) {
            hideTopBars();
        } else {
            animateTopBars(event.isVisible());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Stub event) {
        presenter.schedulePolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateCode event) {
        // Ready is deferred: onResumeFragments reports it as result 0. Busy is reported at once as
        // 3. Done shows the newbie guide after 2000 ms, if the switch enables it.
        if (event.isReady()) {
            presenter.setPending(true);

        } else if (event.isBusy()) {
            presenter.notifyResult(3);
        } else if (event.isDone()) {
            if (SwitchManager.getInstance().hasNewbieGuide()) {
                baseHandler.postDelayed(showGuideTipsRunnable, 2000);
            }
        }
    }

    /**
     * Returns true only when an attached overlay was removed, and only then clears the reference.
     * onBackPressed relies on this return value.
     */
    public boolean dismissWebView() {
        boolean handled = false;
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView = null;
            handled = true;
        }
        return handled;
    }

    public void reloadWebView() {
        if (webView == null || webPageLoaded) {
            return;
        }
        webView.reload();

    }

    @Override
    public void onBackPressed() {

        // Back first closes the web overlay; only a press with no overlay counts toward exit.
        if (dismissWebView()) {
            return;
        }

        // Second press within 2000 ms: a pending first-charge start is marked done unless this is
        // the first recharge start, then the activity finishes, queued HTTP requests are dropped
        // and the app exits.
        if (backPressedOnce) {

            if (!AppConfig.getInstance().isFirstStartRecharge()) {
                AppConfig.getInstance().markFirstChargeStartAppDone();
            }
            finish();
            HttpClient.getInstance().requestQueue.clear();
            MainApplication.exitApp();

            return;
        }
        // For example, presses at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s do not,
        // because the reset ran at 2 s, so the second press only shows the toast again.
        backPressedOnce = true;

        ToastUtil.show(this, R.string.press_back_again_to_exit);
        AsyncUtils.postDelayed2(resetBackPressedRunnable, 2000);


    }

    /**
     * 恢复退出标签
     */
    private Runnable resetBackPressedRunnable = () -> backPressedOnce = false;


    @Override
    protected void onDestroy() {

        // The level-change queue is released before super.onDestroy tears down the base class.
        LevelChangeQueue.getInstance().release();
        super.onDestroy();
        // Removes every runnable posted through AsyncUtils, so no delayed startup load reaches the
        // presenter after the activity is gone.
        if (loadDailyTasksRunnable!=null){
            AsyncUtils.removeCallbacks2(loadDailyTasksRunnable);

        }
        if (initTasksRunnable!=null){
            AsyncUtils.removeCallbacks2(initTasksRunnable);

        }
        if (checkNewVersionRunnable!=null){
            AsyncUtils.removeCallbacks2(checkNewVersionRunnable);

        }
        if (restoreCrashRoomRunnable!=null){
            AsyncUtils.removeCallbacks2(restoreCrashRoomRunnable);

        }
        if (loadUserInfoRunnable!=null){
            AsyncUtils.removeCallbacks2(loadUserInfoRunnable);
        }
        if (resetBackPressedRunnable!=null){
            AsyncUtils.removeCallbacks2(resetBackPressedRunnable);

        }

        // Matches the register call in setViewData.
        SocketEventBridge.getInstance().unregister();
    }

    /**
     * 显示首页tab标签位置
     * 0 首页
     * 1 我的
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Page 0 is home and page 1 is the person center. homeTabSelected follows the page so
            // that isHomeTabSelected stays accurate after swipes.
            mBinding.bottomBar.mainButton.setSelected(position == 0);
            mBinding.bottomBar.personButton.setSelected(position == 1);

            if (position == 1) {
                homeTabSelected = false;
                setToolbarVisible(false);

            } else {
                homeTabSelected = true;
                setToolbarVisible(true);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void showRoom(Room model) {


        // The room chosen by the presenter is opened through LiveLaunchUtils.
        LiveLaunchUtils.enterRoom(this, model);

    }

    @Override
    public void showGiftBag(GiftBag gift) {

        // Checks the activity state before enqueueing, since the presenter can call back late.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (prizeHelper != null) {
            // Queued with key 1. An empty id from the dialog is reported as result 1; any other id
            // is exchanged through the presenter.
            PopupQueue.getInstance().enqueue(1, () -> {
                prizeHelper.showGiftBagPrize(gift, (id) -> {
                    if (TextUtils.isEmpty(id)) {
                        presenter.notifyResult(1);
                    } else {
                        presenter.exchangeGift(id);
                    }

                });

            });
        }

    }

    @Override
    public void showInvitationGift(InvitationGiftBag invitation) {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (prizeHelper != null) {

            // Queued with key 2. A null result is reported as result 2; otherwise the invitation's
            // code and coin amount are sent to receiveCoinReward.
            PopupQueue.getInstance().enqueue(2, () -> {
                prizeHelper.showInvitationPrize(invitation, (result) -> {
                    if (result == null) {
                        presenter.notifyResult(2);
                    } else {
                        presenter.receiveCoinReward(invitation.getInvitationCode(), invitation.getCoin());
                    }
                });
            });

        }

    }

    @Override
    public void showEmptyPlaceholder() {
        // Nothing is shown; the presenter is told result 9 directly.
        presenter.notifyResult(9);
    }

    @Override
    public void showBindPhone(String message) {

        //弹绑定手机
        ToastUtil.show(AppContext.get(), R.string.main_bind_phone);
        // The toast is shown with the application context, then the phone-binding screen is
        // opened.
        startActivity(BindPhoneActivity.newIntent(this));
    }

    @Override
    public void showNoviceGift(NoviceModel novice) {
        if (isDestroyed() || isFinishing() || novice ==null) {
            return;
        }

        if (novice !=null) {
            // Queued with key 4. Closing the novice dialog reports result 4. The switch reload
            // runs right after enqueueing, not after the dialog closes.
            PopupQueue.getInstance().enqueue(4, () -> {
                NoviceDialog.show((FragmentActivity) getActivityHandler().getActivityContext(),
                        novice.getProducts(), false)
                        .setOnDismissListener(dialog1 -> {
                            //dialog 关闭
                            presenter.notifyResult(4);
                        });
            });
            SwitchManager.getInstance().loadSwitch();
        }

    }

    @Override
    public void showRechargeProduct(RechargeProductItem item) {
        if (isDestroyed() || isFinishing() || item ==null) {
            // Result 4 is still reported when nothing can be shown, so the presenter hears 4 on
            // every path through this method.
            presenter.notifyResult(4);
            return;
        }

        PopupQueue.getInstance().enqueue(4, () -> {
            FirstChargeManager firstChargeManager = new FirstChargeManager(getSupportFM());
            // Result 4 is reported when the first-charge flow calls back, whatever boolean it
            // passes.
            firstChargeManager.showFirstCharge(item, new ValueCallback2<Boolean>() {
                @Override
                public void onValue(Boolean aBoolean) {
                    //等待关闭弹窗在一次弹出
                    presenter.notifyResult(4);

                }
            });
        });




    }

    @Override
    public void showCardAward(final int type, CardAwardBean bean) {

        // type serves both as the queue key and as the result code. Once the award is taken, the
        // presenter receives the prize for that type and is told the same number.
        PopupQueue.getInstance().enqueue(type, new PopupTask() {
            @Override
            public void show() {
                prizeHelper.showCardAward(type, bean, integer -> {
                    presenter.receivePrize(type);
                    presenter.notifyResult(type);
                });
            }
        });

    }

    @Override
    public void showLevelChange(Msg.LevelChange msg) {

        // Logs whether the level queue is empty.
        Logger.debug("MainActivity", "showMainUpgrade--->" + LevelChangeQueue.getInstance().isEmpty());
        // A non-empty level queue resumes the upgrade helper, which reports result 8 once its last
        // popup closes. Otherwise result 8 is reported right away.
        if (upgradeHelper != null && (!LevelChangeQueue.getInstance().isEmpty())) {
            upgradeHelper.resume();
        } else {
            presenter.notifyResult(8);
        }

    }

    @Override
    public void showBindPrompt() {

        // Shown only when the bind tag is not set and the account is unbound. Choosing negative
        // records the current time for bind tag 1; any other choice closes the dialog and opens
        // account safety.
        if (prizeHelper != null && !AppConfig.getInstance().isBindFirstTag() && !UserSession.isBound()) {
            prizeHelper.showBindConfirm(1, (which, dialog) -> {
                if (which == DialogHelper.NEGATIVE) {
                    //暂时跳过
                    AppConfig.getInstance().setBindTag(1, System.currentTimeMillis());
                } else {
                    dialog.dismiss();
                    //去绑定
                    AccountSafetyActivity.start(getActivityContext());
                }
            });
        }

    }

    @Override
    public void refreshView() {
        // Same red-dot rule as onResume, for the presenter to call after the bound state changes.
        if (!UserSession.isBound()) {
            mBinding.bottomBar.viewPoint.setVisibility(View.VISIBLE);
        } else {
            mBinding.bottomBar.viewPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDailyTask(DailyTaskItem taskItem) {

        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Daily login task is queued with key 3 and shown as a fragment.
        PopupQueue.getInstance().enqueue(3, () -> {
            DailyLoginFragment.show(getSupportFM(), taskItem);

        });

    }

    @Override
    public void showPrizeTask(PrizeTask task, int resultCode) {

        // Nothing is shown, and no result is reported, when the activity is closing, the task is
        // null or the helper is missing.
        if (isFinishing() || isDestroyed() || task == null || prizeHelper == null) {
            return;
        }


        prizeHelper.showPrizeResult(task, resultCode, (callback -> {
            // resultCode 0 is reported as 1, and any other code as 2. For example, resultCode 5 is
            // reported as 2.
            presenter.notifyResult(resultCode == 0 ? 1 : 2);
        }));


    }

    @Override
    public void showLoading() {
        // Closes the invitation dialog when the presenter starts loading.
        if (prizeHelper != null) {
            prizeHelper.dismissInvitationDialog();

        }
    }

    @Override
    public void showGrantNotify(Msg.GrantNotify msg) {
        // A notice with no ext entries is ignored, and the bar keeps whatever it showed before.
        if (msg.getExtList() == null || msg.getExtList().isEmpty()) {
            return;
        }
        mBinding.notice.showNotice(msg);

    }

    @Override
    public void hideNotice() {
        // Hides the notice bar when the presenter calls hideNotice.
        mBinding.notice.setVisibility(View.GONE);
    }

    /**
     * Both fragments are created once in the constructor, and getItem returns those same instances
     * by position.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        HomePagerFragment homeFragment;
        PersonCenterFragment personFragment;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            if (homeFragment == null) {
                homeFragment = new HomePagerFragment();
            }

            if (personFragment == null) {
                personFragment = new PersonCenterFragment();

            }

        }

        /**
         * Forwards a tab id to the home fragment's own tab switcher.
         */
        private void notifyHomeTab(int tabId) {
            if (homeFragment != null) {
                homeFragment.selectTab(tabId);
            }

        }


        @Override
        public Fragment getItem(int position) {
            return position == 0 ? homeFragment : personFragment;
        }

        @Override
        public int getCount() {
            // Only the home page (0) and the person center page (1) exist.
            return 2;
        }
    }

    /**
     * Called with the opposite of the toolbar state. When the toolbar is shown (false here), the
     * notice is shown only if it has content, and the upgrade helper resumes. When the toolbar is
     * hidden (true here), the bars slide back without the toolbar and the notice is hidden.
     */
    public void setBarsVisible(boolean visible) {

        if (!visible) {
            mBinding.notice.setVisibility(mBinding.notice.isShowing() ? View.VISIBLE : View.GONE);

        } else {
            animateTopBars(false);
            mBinding.notice.setVisibility(View.GONE);

        }

        if (upgradeHelper != null && !visible) {
            upgradeHelper.resume();
        }
    }

    private void selectTab(int tabId) {
        // Does nothing until setViewData has created the adapter, so early tab ids wait there.
        if (mBinding == null || pagerAdapter == null) {
            return;
        }
        // Tab ids belong to the home page, so any other page is first switched to page 0 and then
        // the home fragment is told the tab.
        if (mBinding.viewPager.getCurrentItem() == 0) {
            pagerAdapter.notifyHomeTab(tabId);

        } else {
            mBinding.viewPager.setCurrentItem(0);
            pagerAdapter.notifyHomeTab(tabId);

        }
    }


    private void setToolbarVisible(boolean visible) {
        if (visible) {
            // Home page: the toolbar is visible, and setBarsVisible(false) decides the notice and
            // resumes level popups.
            mBinding.includeToolbarCenter.toolbar.setVisibility(View.VISIBLE);
            setBarsVisible(false);

        } else {
            setBarsVisible(true);
            mBinding.includeToolbarCenter.toolbar.setVisibility(View.GONE);


        }
    }

    private void animateTopBars(boolean visible) {

        // Running animations are cancelled first, so a quick hide-then-show does not leave the
        // bars half moved.
        mBinding.includeToolbarCenter.getRoot().animate().cancel();
        mBinding.bottomBar.liveLayoutBottom.animate().cancel();

        if (visible) {
            // The toolbar returns only when visible is true. A ViewPropertyAnimator starts on its
            // own, without start().
            mBinding.includeToolbarCenter.getRoot().animate().translationY(0);

        }
        mBinding.bottomBar.liveLayoutBottom.animate().translationY(0).start();
        mBinding.bottomBar.startButton.animate().translationY(0).start();
        mBinding.notice.animate().translationY(0).start();

    }

    private void hideTopBars() {

        mBinding.includeToolbarCenter.getRoot().animate().cancel();
        mBinding.bottomBar.liveLayoutBottom.animate().cancel();

        // The toolbar moves up by its own height, the bottom bar moves down by tabBarHeight, the
        // start button moves by tabTitleOffset (-14dp, up), and the notice moves up by
        // noticeBarHeight.
        mBinding.includeToolbarCenter.getRoot().animate().translationY(-mBinding.includeToolbarCenter.getRoot().getHeight());
        mBinding.bottomBar.liveLayoutBottom.animate().translationY(tabBarHeight).start();
        mBinding.bottomBar.startButton.animate().translationY(tabTitleOffset).start();
        mBinding.notice.animate().translationY(-noticeBarHeight).start();
    }

    @Override
    public boolean isHomeTabSelected() {
        return homeTabSelected;
    }

    /**
     * Points the one-time guide at the person tab button. Tapping the guide switches to the person
     * tab.
     */
    private Runnable showGuideTipsRunnable = () -> {
        if (guideHelper != null) {
            guideHelper.showViewGuideOnce(mBinding.bottomBar.personButton, R.layout.guide_person_tips, v -> setTabSelected(false));

        }

    };

    /**
     * Posted 2000 ms after hideLoading.
     */
    private Runnable restoreCrashRoomRunnable = () -> presenter.restoreCrashRoom();

    /**
     * Posted 1000 ms after hideLoading.
     */
    private Runnable checkNewVersionRunnable = () -> presenter.checkNewVersion();

    private Runnable initTasksRunnable = () ->{
        // Posted 2200 ms after hideLoading. It reloads the recharge products and then the deploy
        // banners.
        presenter.reloadRechargeProducts();
        presenter.loadDeployBanner();
    };


    private Runnable loadDailyTasksRunnable = () -> {
        // Posted with no delay in hideLoading. It starts five presenter loads, whose answers
        // arrive through the show* callbacks above.
        presenter.loadGiftBag();
        presenter.loadLoginTask();
        presenter.loadInvitationGiftBag();
        presenter.loadFirstCardAward();
        presenter.loadSecondCardAward();


    };

    private Runnable loadUserInfoRunnable = () -> {
        presenter.loadUserInfo();
        // While AppConfig still has a pending start-app first charge, that pending state is marked
        // done and result 4 is reported instead of running checkFirstRecharge.
        if (!AppConfig.getInstance().isFirstChargeStartAppPending()) {
            presenter.checkFirstRecharge();
        } else {
            AppConfig.getInstance().markFirstChargeStartAppDone();
            presenter.notifyResult(4);
        }
    };

}
