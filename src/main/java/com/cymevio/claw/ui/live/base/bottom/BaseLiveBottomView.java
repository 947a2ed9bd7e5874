/*
 * Runs the bottom control bar of a live claw-machine room: it inflates a layout, wires its buttons
 * and keeps a String tag on the start button that records why a tap is allowed or refused. A
 * LiveBottomPresenter loads data and starts games. GameStateManager callbacks, EventBus coin
 * events and SwitchManager changes refresh the coin, coupon, recharge and start-button views.
 * Catch results arrive through onCatchResult and go to GameResultDialogManager or a first-win
 * dialog, which report back through onResultAction to end or continue the game. Listeners are
 * registered in initView, removed in onDetachedFromWindow and registered again on re-attach.
 */
package com.cymevio.claw.ui.live.base.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quararen.base.ActivityHandler;
import com.quararen.util.ClickGuard;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.mta.event.EventTaskCenter;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GamePhase;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.dialog.result.catchfirst.CatchResultSuccessFirstDialog;
import com.cymevio.claw.ui.exchange.ExchangeFragment;
import com.cymevio.claw.ui.gameend.GameEndActivity;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.LiveItem;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.ui.live.result.GameResultDialogManager;
import com.cymevio.claw.ui.live.result.ResultFailedPresenter;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.recharge.RechargeDialog;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.events.BoolBox;
import com.cymevio.claw.utils.listener.Dispatcher;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for room bottom bars: the layout comes from requestLayoutId() and the button artwork
 * changes with requestLiveType().
 */
public abstract class BaseLiveBottomView extends FrameLayout implements com.cymevio.claw.ui.live.result.GameResultListener, BottomViewContract.BottomView, LiveItem {

    /**
     * Filled once in initView by findViews, so it is non-null once any constructor returns.
     */
    @NonNull
    public BottomViews views;
    /**
     * Created on the first result shown and then reused; it is bound to the activity current at
     * that time.
     */
    private GameResultDialogManager catchResultDialog;
    protected LiveBottomPresenter presenter;
    private BottomActionListener actionListener;
    /**
     * The recharge dialog opened by result action 6, or null when none is open.
     */
    private RechargeDialog rechargeDialog;

    /**
     * Outside observer told when a plain result is shown and when the result screen closes.
     */
    private GameResultListener gameResultListener;

    /**
     * Overlay added to the activity's decor view, not to this layout; null when no overlay is
     * shown.
     */
    private SyWebView webView;
    /**
     * Cleared when a page finishes loading; while it is false, regaining window focus reloads the
     * overlay.
     */
    private boolean webViewReady = true;
    /**
     * Set only in onDetachedFromWindow, so onAttachedToWindow re-registers after a real detach but
     * not on the first attach, which initView has already covered.
     */
    private boolean detached;


    @Override
    public LiveBottomPresenter getPresenter() {
        return presenter;
    }

    public BaseLiveBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseLiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseLiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors end here. The layout must be inflated before findViews, and the
     * presenter created before the refresh calls, because refreshCoinsAndCoupons reads
     * presenter.getRoom().
     */
    private void initView(Context context) {
        inflate(context, requestLayoutId(), this);
        views = findViews();
        presenter = new LiveBottomPresenter();
        presenter.attachView(this);

        // showRechargeDialog also refuses on this channel, so hiding the button is not the only
        // guard.
        if (AppConfigManager.getInstance().isQqChannel()) {
            // qq渠道  屏蔽充值按钮
            views.rechargeButton.setVisibility(GONE);
        } else {
            views.rechargeButton.setVisibility(VISIBLE);

        }

        views.startButton.setOnClickListener(view -> {
            /**
             * 1-> 另外一个人在玩（包括本人）
             * 2-> 娃娃机补货中
             * 3-> 正在请求开始游戏
             * -1 ->弹窗提醒摄像机准备
             * 0 ->正常点击
             */


            String tag = (String) views.startButton.getTag();

            // A null tag, before any refresh has set one, also lands here and shows the generic
            // camera-not-ready toast.
            if (TextUtils.isEmpty(tag)) {
                ToastUtil.showToast(getContext(), R.string.live_camera_not_ready_waiting_tips);


            } else if (tag.equals("-1")) {
                // The side-camera message is used only when the main camera is ready and the side
                // one is not; every other not-ready mix gets the generic message.
                if (!GameStateManager.getInstance().getReadyState().isSideCameraReady()
                        && GameStateManager.getInstance().getReadyState().isMainCameraReady()) {
                    ToastUtil.showToast(getContext(), R.string.live_side_camera_not_ready_waiting_tips);
                } else {
                    ToastUtil.showToast(getContext(), R.string.live_camera_not_ready_waiting_tips);
                }

            } else if (tag.equals("0")) {
                // "0" is the only tag that starts a game; any other value only shows a toast.
                onStartClick();

            } else if (tag.equals("1")) {
                ToastUtil.showToast(getContext(), R.string.live_other_players_gaming_tips);

            } else if (tag.equals("2")) {
                ToastUtil.showToast(getContext(), R.string.live_ww_on_replenishment_waiting_tips);

            } else if (tag.equals("3")) {
                ToastUtil.showToast(getContext(), R.string.live_computer_waiting_tips);
            }


        });

        // Users who have never recharged get the first-charge offer; everyone else gets the
        // daily-recharge page as a full-window web overlay.
        views.exchangeTitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard throttles repeated taps, so a double tap cannot stack two overlays or
                // two events.
                if (ClickGuard.isAllowed()) {
                    if (UserSession.getUser().getHasRecharge() == 0) {
                        presenter.showFirstCharge();
                    } else {
                        if (getContext() instanceof Activity) {
                            ViewGroup viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
                            // Removes any earlier overlay first, so only one is ever on the decor
                            // view.
                            removeWebView();
                            webView = new SyWebView(getContext());
                            viewGroup.addView(webView);
                            webView.setWebViewLoadingListener(new SyWebView.WebViewLoadingListener() {
                                @Override
                                public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                                    // App-scheme links are handed to the system as an ACTION_VIEW
                                    // intent and the overlay closes; if startActivity throws (for
                                    // example, no app handles the link), the trace is printed and
                                    // the overlay stays open.
                                    if ((url).startsWith("cymevio://")) {
                                        try {
                                            //关闭
                                            Uri videoUri = Uri.parse(url);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
                                            getContext().startActivity(intent);
                                            removeWebView();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }

                                }

                                @Override
                                public void onPageFinished2(WebView view, String url, boolean hasError) {
                                    // After this, the next gain of window focus reloads the page,
                                    // for example when the user returns from an activity the page
                                    // opened.
                                    webViewReady = false;
                                }

                                @Override
                                public void onTitleReceived(String title) {

                                }

                                @Override
                                public void onClose() {
                                    removeWebView();
                                }
                            });
                            webView.loadUrlWithArgs(AppConstants.WebUrls.DAILY_RECHARGE_URL, new ArrayList<>());
                        }
                    }

                    // Sent on every allowed tap, whichever branch above ran.
                    new EventTaskCenter().setFrom("live")
                            .sendEvent();

                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
                    }
                }
            }
        });

        views.rechargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRechargeClick();
            }
        });
        views.chatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().play(SoundManager.SoundEffect.Operate);
                onChatClick();
            }
        });
        views.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().play(SoundManager.SoundEffect.Operate);
                onShareClick();
            }
        });


        // The room is still null at this point, so only the balance and coupon texts are set; the
        // price row waits for setRoomInfo.
        refreshCoinsAndCoupons();


        presenter.loadExchangeCoin();
        presenter.loadTaskNotReceive();

        // Each registration here has a matching removal in onDetachedFromWindow, and is made again
        // when a detached view is attached again.
        GameStateManager.addListener(liveStateListener);
        EventBusTop.getDefault().register(this);


        // Gives the start button its first tag, so taps resolve to a state instead of the null-tag
        // toast.
        refreshStartButton();

        SwitchManager.getInstance().addListener(refreshCallback);
    }

    /**
     * Returns true only when an attached overlay was taken down; a web view that has no parent is
     * left in the field.
     */
    public boolean removeWebView() {
        boolean removed = false;
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView = null;
            removed = true;
        }
        return removed;
    }



    /**
     * Builds a new holder on every call (initView and createViewHolder). The extraText fields are
     * not looked up here and stay null.
     */
    @NonNull
    public BottomViews findViews() {
        BottomViews bottomViews = new BottomViews();
        bottomViews.coinCountText = findViewById(R.id.cost_coin_tv);
        bottomViews.couponCountText = findViewById(R.id.coupon_count);
        bottomViews.chatButton = findViewById(R.id.im_chat);
        bottomViews.startButton = findViewById(R.id.im_start);
        bottomViews.shareButton = findViewById(R.id.img_share);
        bottomViews.bottomLayout = findViewById(R.id.live_layout_bottom);
        bottomViews.topLayout = findViewById(R.id.ll_top_view);
        bottomViews.rechargeButton = findViewById(R.id.recharge_btn);
        bottomViews.rechargeCountText = findViewById(R.id.recharge_count);
        bottomViews.exchangeTitleText = findViewById(R.id.tv_exchange_title);
        bottomViews.activityRedPoint = findViewById(R.id.iv_activity_center_red_point);
        return bottomViews;
    }

    public void setRoomInfo(Room data) {
        // The room is stored before the refresh so that the price row can read it.
        presenter.setRoom(data);
        refreshCoinsAndCoupons();
        refreshRechargeButton();
    }

    public void refreshRechargeButton() {
        // The novice-only switch takes priority over the live type. SecondFloor leaves the button
        // exactly as it was.
        if (SwitchManager.getInstance().isNoviceOnly()) {
            views.rechargeButton.setText("");
            views.rechargeButton.setBackgroundResource(R.mipmap.btn_live_recharge);
        } else {
            switch (requestLiveType()) {
                case HeroLive:
                    views.rechargeButton.setText("");
                    views.rechargeButton.setBackgroundResource(R.mipmap.herolive_room_recharge_btn);
                    break;
                case SecondFloor:

                    break;
                default:
                    views.rechargeButton.setText(R.string.recharge);
                    views.rechargeButton.setBackgroundResource(R.drawable.background_live_recharge_btn);
                    break;
            }
        }
    }

    /**
     * 是否需要更新按钮状态
     */
    protected boolean shouldUpdateButtonState() {
        return true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Reloads only after a page has finished loading and while the overlay still exists.
        if (hasWindowFocus && !webViewReady && webView != null) {
            webView.reload();
        }


    }

    @Override
    public void refreshCoinsAndCoupons() {

        views.rechargeCountText.setText("" + UserSession.getCoin());
        if (UserSession.getCoupon() > 0) {
            views.couponCountText.setText(String.format(getResources().getString(R.string.coupon_count), UserSession.getCoupon()));
            views.couponCountText.setVisibility(VISIBLE);
        } else {
            views.couponCountText.setVisibility(GONE);
        }

        // The price row needs a room with a wawa; without one it keeps its current text.
        if (presenter.getRoom() != null && presenter.getRoom().wawa != null) {
            int couponCount = UserSession.getCoupon();
            // Coupon price wins when the user holds enough coupons: with 3 coupons and wawa.coupon
            // 2 it shows the coupon icon and "x2"; with 1 coupon it falls back to the coin price.
            // The couponCount > 0 check means a user with no coupons always sees coins, even when
            // the room's coupon price is 0.
            if (couponCount > 0 && couponCount >= presenter.getRoom().wawa.coupon) {
                views.coinCountText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_coupon_small, 0, 0, 0);
                views.coinCountText.setText("x" + presenter.getRoom().wawa.coupon);
            } else {
                views.coinCountText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_coin_small, 0, 0, 0);
                refreshCoinPrice();
            }
        }

    }

    /**
     * Needs a room with a non-null wawa. A positive sale price wins: sale 8 and coin 10 shows
     * "x8", while sale 0 shows "x10".
     */
    protected void refreshCoinPrice() {
        if (presenter.getRoom().wawa.sale > 0) {
            views.coinCountText.setText(String.format("x%d", presenter.getRoom().wawa.sale));
        } else {
            views.coinCountText.setText(String.format("x%d", presenter.getRoom().wawa.coin));
        }
    }

    @Override
    public void onCountChanged(int playCount) {

    }




    @Override
    public void onWeekRoomNotify(Msg.WeekRoomNotify notify) {

    }

    /**
     * Delivered on the main thread, and only while this view is registered, that is, while
     * attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderModel coinChanged) {
        refreshCoinsAndCoupons();
    }

    public void showExchange() {
        ExchangeFragment.show(getActivityHandler().getSupportFM());
    }

    public void onRechargeClick() {
        showRechargeDialog(false);

    }

    /**
     * On the QQ channel the request is dropped with no feedback.
     */
    @Override
    public void showRechargeDialog(boolean success) {
        if (AppConfigManager.getInstance().isQqChannel()) {
            //qq渠道不允许显示充值框

        } else {
            RechargeDialog.showRechargeDialog(getActivityHandler().getSupportFM(), success);
        }
    }

    @Override
    public void onCatchResult(CatchResultBean resultBean) {
        showCatchResult(resultBean, 0);
    }

    /**
     * Stops early when the activity is finishing or destroyed, because dialog fragments cannot be
     * shown then. Activity.isDestroyed exists only from API 17, so older devices check the
     * fragment manager instead.
     */
    public void showCatchResult(@NonNull CatchResultBean resultBean, long delayDuration) {
        if (getActivityHandler().getActivityContext().isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivityHandler().getActivityContext().isDestroyed()) {
                return;
            }
        } else {
            if (getActivityHandler().getSupportFM().isDestroyed()) {
                return;
            }
        }
        if (catchResultDialog == null) {
            catchResultDialog = new GameResultDialogManager((FragmentActivity) getActivityHandler().getActivityContext(), this);
        }
        // The delay is set on every call, so a value from an earlier result never carries over.
        catchResultDialog.setDelay(delayDuration);

        // Priority order is bonus, then splinter award, then plain success or failure; the
        // listener callback and the sounds happen only in the plain branch.
        if (resultBean.isBonusAvailable()) {
            catchResultDialog.showBonus(resultBean);

        } else if (resultBean.getAwardSplinter() != null) {
            catchResultDialog.showDoll(resultBean);

        } else {

            // State code 2 counts as success; any other value counts as failure.
            boolean catchSuccess = resultBean.getState() == 2;

            if (gameResultListener != null) {
                gameResultListener.onCatchResultShown(catchSuccess);
            }

            SoundManager.getInstance().play(catchSuccess ? SoundManager.SoundEffect.CatchSuccess : SoundManager.SoundEffect.CatchFail);
            if (catchSuccess) {
                // For a user with no spoils yet, the first-win dialog is shown and the user is
                // reloaded 500 ms later. Cancelling first means repeated results leave only one
                // reload pending.
                if (UserSession.hasNoSpoils()) {
                    CatchResultSuccessFirstDialog.show(getActivityHandler().getSupportFM(), resultBean, this);
                    AsyncUtils.cancel(reloadUserTask);
                    AsyncUtils.postDelayed(reloadUserTask, 500);
                } else {
                    catchResultDialog.showGame(ResultFailedPresenter.TYPE_NORMAL, resultBean);
                }

            } else {
                catchResultDialog.showFailed(ResultFailedPresenter.TYPE_NORMAL, resultBean);
            }
        }

    }

    private void onChatClick() {
        if (actionListener != null) {
            actionListener.onChatClicked();
        }
    }

    private void onShareClick() {
        if (actionListener != null) {
            actionListener.onShareClicked();
        }
    }

    public void onStartClick() {
        startGame(false);
    }

    /**
     * updateStartButton(false) swaps in the disabled artwork, then the tag is overwritten with
     * "3", so taps during the request show the waiting toast. This order matters, because the
     * update would otherwise leave "1" or "-1".
     */
    private void startGame(boolean isContinue) {
        if (ClickGuard.isAllowed()) {
            updateStartButton(false);
            views.startButton.setTag("3");
            presenter.startGame(isContinue);
        }
    }


    @Override
    public void setComputerMode() {

        updateStartButton(false);
        views.startButton.setTag("3");
        presenter.startGame(false);
    }


    /**
     * Hides the bar during play and posts BoolBox(false) on EventBus; showGameIdleState reverses
     * both, posting true.
     */
    private void showGameStartedState() {
        if (!isHideRoom()) {
            ToastUtil.showToast(getContext(), R.string.live_game_computer_success);
        }

        views.bottomLayout.setVisibility(INVISIBLE);

        EventBusTop.getDefault().post(new BoolBox(false));

    }

    private void showGameIdleState() {
        views.bottomLayout.setVisibility(VISIBLE);
        EventBusTop.getDefault().post(new BoolBox(true));

    }

    /**
     * Device readiness is checked before the enable flag: a device that is not ready gets "-1" and
     * the disabled artwork whatever enable is. Otherwise enable gives "0" with the artwork for the
     * live type, and disable gives "1".
     */
    private void updateStartButton(boolean enable) {
        //根据设备状态判断是否能够开始游戏
        if (!GameStateManager.getInstance().getReadyState().isReady()) {
            views.startButton.setTag("-1");
            views.startButton.setBackgroundResource(getStartBtnDisableBgResId());
        } else {
            if (enable) {
                switch (requestLiveType()) {
                    case HeroLive:
                        views.startButton.setBackgroundResource(R.drawable.selector_herolive_game_start);
                        break;
                    default:
                        views.startButton.setBackgroundResource(R.drawable.selector_game_start);
                        break;
                }
                views.startButton.setTag("0");
            } else {
                views.startButton.setBackgroundResource(getStartBtnDisableBgResId());
                views.startButton.setTag("1");
            }
        }
    }

    private int getStartBtnDisableBgResId() {
        int resId;
        switch (requestLiveType()) {
            case HeroLive:
                resId = R.mipmap.herolive_btn_game_start_disable;
                break;
            default:
                resId = R.mipmap.btn_game_start_disable;
                break;
        }

        return resId;

    }

    /**
     * Replenishment sets "2" after the update so the restock toast wins. During an active game the
     * button is left untouched only when this user is the operator and the claw is Waiting; anyone
     * else is disabled. No active game enables it.
     */
    @Override
    public void refreshStartButton() {
        //如果状态是补货中，开始按钮需要置为不可用
        if (GameStateManager.getInstance().isReplenishment()) {
            updateStartButton(false);
            views.startButton.setTag("2");
        } else if (GameStateManager.getInstance().isGameActive()) {
            User currentUser = GameStateManager.getInstance().getCurrentUser();
            if (currentUser != null && currentUser.uid == UserSession.getUid() && GameStateManager.getInstance().getClawState() == ClawState.Waiting) {
                //操作者自己
            } else {
                //按钮被禁用 显示提示信息
                updateStartButton(false);
            }

        } else {

            //按钮可用
            updateStartButton(true);
        }
    }


    /**
     * Posted after a first win. It is cancelled on detach and checks the presenter again before
     * loading.
     */
    private Runnable reloadUserTask = new Runnable() {
        @Override
        public void run() {

            if (presenter != null) {
                presenter.loadUser();
            }
        }
    };

    /**
     * A single stored instance, so removeListener on detach drops exactly the callback that was
     * added.
     */
    private SwitchManager.SwitchListener refreshCallback = () -> refreshRechargeButton();

    /**
     * 游戏状态监听
     */
    private GameStateManager.GameStateListener liveStateListener = new GameStateManager.GameStateListener() {
        @Override
        public void onGameStatusChanged(GamePhase newState) {
            switch (newState) {
                case Playing:
                    showGameStartedState();
                    break;
                case Idle:
                case Over:
                    showGameIdleState();
                    updateStartButton(true);
                    break;
                case Waiting:
                    // The receive countdown runs only for rooms that are not hidden (isHideRoom).
                    if (!isHideRoom()) {
                        presenter.startReceiveCountdown();
                    }
                    break;
            }
            // Hook called after every phase change; it is empty in the base class.
            onLiveStateChanged(newState);
        }

        @Override
        public void onClawStateChanged(ClawState newState) {
            switch (newState) {
                // Returning to Idle stops the receive countdown, shows the bar and enables the
                // button.
                case Idle:
                    presenter.cancelReceiveCountdown();
                    views.bottomLayout.setVisibility(VISIBLE);
                    updateStartButton(true);
                    break;
                case Result:
                    presenter.cancelReceiveCountdown();
                    break;
                case Playing:
                case Moving:
                case Claw:
                case Waiting:
                    refreshStartButton();
                    break;
                // These states disable the button with tag "1", or "-1" when the device is not
                // ready.
                case Recycle:
                case OffShelf:
                case Error:
                    updateStartButton(false);
                    break;

                case Replenishment:
                    //补货中刷新
                    refreshStartButton();
                    break;

                default:
            }
        }

        @Override
        public void onRoomUpdated(Room room) {
            refreshStartButton();
        }

    };

    private void onLiveStateChanged(GamePhase newState) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped on the first attach, because initView has already registered everything; this
        // avoids registering twice with EventBus and the managers.
        if (detached) {
            detached = false;
            presenter.attachView(this);
            GameStateManager.addListener(liveStateListener);
            EventBusTop.getDefault().register(this);
            SwitchManager.getInstance().addListener(refreshCallback);
            refreshStartButton();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registrations made in initView. onAttachedToWindow redoes them when the view
        // is attached again.
        if (reloadUserTask != null) {
            AsyncUtils.cancel(reloadUserTask);
        }
        if (catchResultDialog != null) {
            catchResultDialog.dismissAll();
        }


        // Countdowns are cancelled before presenter.detach(), while the presenter still has its
        // view.
        presenter.cancelStartCountdown();
        presenter.cancelReceiveCountdown();

        SwitchManager.getInstance().removeListener(refreshCallback);

        presenter.detach();

        GameStateManager.removeListener(liveStateListener);


        EventBusTop.getDefault().unregister(this);
        // Marks the view so the next attach restores the registrations removed above.
        detached = true;
        super.onDetachedFromWindow();
    }

    @NonNull
    @Override
    public ActivityHandler getActivityHandler() {
        // The context must implement ActivityHandler; otherwise showRechargeDialog,
        // showCatchResult and showExchange throw IllegalArgumentException.
        if (getContext() instanceof ActivityHandler) {
            return (ActivityHandler) getContext();
        }
        throw new IllegalArgumentException("you must implement IActivityHandler");
    }

    @Override
    public void onResultAction(int action, CatchResultBean result) {

        /**
         * 0 关闭
         * 1 继续玩
         * 2 进入游戏结束页面 去分享
         * 4 充值抓币
         * 6 充值界面
         */

        if (action != 6) {
            // Every action except 6 ends the game. Only "continue" (1) skips sendOver, so the
            // following startGame(true) continues the round instead of starting over. Action 6 leaves
            // the game running while the recharge dialog is open.
            if (action != 1) {
                GameStateManager.getInstance().sendOver();
            }
            GameStateManager.getInstance().endGame();
        }
        // Runs after the game has been ended or kept according to the rule above.
        switch (action) {
            case 0:
                if (gameResultListener != null) {
                    gameResultListener.onResultClosed();
                }
                break;
            case 1:
                // Continues the round; sendOver was skipped above for this action.
                startGame(true);
                break;
            case 2:


                // result must be non-null for action 2.
                GameEndActivity.start(getContext(), result.getWawa(), result.getState(), result.getWawaSuccess(), result.getRid());

                break;
            case 4:
                // Action 4 opens the recharge screen after the game has been ended.
                RechargeActivity.start(getContext());

                break;
            case 6:
                // Reuses an open dialog. The dismiss listener clears this field, so the next action 6
                // shows a new one.
                if (rechargeDialog == null) {
                    rechargeDialog = RechargeDialog.showRechargeDialog(getActivityHandler().getSupportFM(), true);
                }
                // If no dialog comes back, no dismiss listener is set and the field stays null.
                if (rechargeDialog != null) {
                    rechargeDialog.setDismissListener(rechargeDismissListener);

                }
                // The result dialogs hold their countdown while recharging; rechargeDismissListener
                // cuts it back.
                Dispatcher.getListener().onStart();
                break;
        }
    }

    /**
     * Undoes the action 6 setup when the recharge dialog closes.
     */
    private DialogInterface.OnDismissListener rechargeDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Clearing the field lets the next action 6 open a new dialog.
            rechargeDialog = null;
            Dispatcher.getListener().onStop();

        }
    };


    @Deprecated
    private boolean isCoinInsufficient() {
        // True when the novice switch is on and the coin balance is below the configured novice
        // minimum.
        return SwitchManager.getInstance().isNovice() && UserSession.getCoin() < AppConfigManager.getInstance().getNoviceCoinMin();
    }

    @Deprecated
    private void tryStartGame(boolean isContinue) {
        // Loads the novice flow only when coins are short; otherwise it does nothing.
        if (isCoinInsufficient()) {
                presenter.loadNovice(isContinue);
        }

    }


    @Override
    public boolean isHideRoom() {
        // The base room is visible; when this returns true, the start toast and the receive
        // countdown are skipped.
        return false;
    }


    /**
     * Stores the chat and share listener; with null, those taps only play the operate sound.
     */
    public void setSwitchCallbackEnable(BottomActionListener listener) {
        actionListener = listener;
    }

    /**
     * Inner (non-static) holder for the bar's widgets, bound to this view instance.
     */
    public class BottomViews {
        public TextView coinCountText;
        public TextView couponCountText;
        public ImageButton chatButton;
        public FrameLayout startButton;
        public ImageButton shareButton;
        public LinearLayout bottomLayout;
        public RelativeLayout topLayout;
        public Button rechargeButton;
        public TextView rechargeCountText;
        public TextView exchangeTitleText;
        @Nullable
        public ImageView activityRedPoint;

        /**
         * Not filled by findViews; they stay null unless assigned elsewhere.
         */
        public TextView extraTextA;
        public TextView extraTextB;
        public TextView extraTextC;
    }


    public interface BottomActionListener {
        /**
         * 点击分享
         */
        void onShareClicked();

        /**
         * 点击聊天框
         */
        void onChatClicked();

    }

    @Override
    public Object createViewHolder() {
        return findViews();
    }

    @Override
    @Deprecated
    public void onSwitchChanged(boolean enabled) {
    }

    public void setGameResultListener(GameResultListener gameResultListener) {
        this.gameResultListener = gameResultListener;
    }

    /**
     * onCatchResultShown fires only for plain success or failure results, not for bonus or
     * splinter results.
     */
    public interface GameResultListener {
        /**
         * 结果页关闭回调
         */
        void onResultClosed();

        /**
         * 结果页显示
         */
        void onCatchResultShown(boolean catchSuccess);
    }

}
