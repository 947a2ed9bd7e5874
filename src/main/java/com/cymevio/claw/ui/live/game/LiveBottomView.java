/*
 * Drives the bottom control bar of a live claw-machine room: it shows the coin balance, the
 * per-play price and a start button whose string tag records whether a play can begin. The SDK
 * game-status listener, the camera status, the room info and EventBus login and charge events all
 * feed enableStartButton, which writes that tag. The click handler reads the tag to pick a toast
 * or to start a game through LiveBottomPresenter. The presenter also handles the new-user gift and
 * calls back into this view. Registrations made in initView are dropped in onDetachedFromWindow
 * and restored in onAttachedToWindow only after a detach.
 */
package com.cymevio.claw.ui.live.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;
import com.prinonix.lib.sdk.game.GameStatusListener;
import com.prinonix.lib.sdk.game.WwGameManager;
import com.prinonix.lib.sdk.widget.CameraStatusListener;
import com.quararen.base.ActivityHandler;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.data.account.AppPreferences;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.LiveBottomBinding;
import com.cymevio.claw.event.ChargeEvent;
import com.cymevio.claw.event.LiveRoomEvent;
import com.quararen.util.ClickGuard;
import com.cymevio.claw.util.ColorUtils;
import com.cymevio.claw.util.DpadNavigationHelper;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.ui.dialog.newuser.NewUserFragment;
import com.cymevio.claw.ui.mine.MineActivity;
import com.cymevio.claw.ui.web.WebLauncher;

import com.quararen.util.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBottomView extends FrameLayout implements LiveBottomContract.BottomView {

    LiveBottomBinding binding;

    LiveBottomPresenter presenter;
    /**
     * Camera readiness flags, read through CameraStatusListener; enableStartButton checks them
     * before its enable argument, so an unready camera forces tag "-1".
     */
    private int cameraStatus = 0;
    /**
     * Set when a guest first taps start and the new-user dialog opens; the next successful
     * LiveRoomEvent clears it and asks the presenter for the gift, so the request happens once.
     */
    private boolean showNewUserPending = false;
    /**
     * Lets onAttachedToWindow re-register only after a real detach, because initView already
     * registered once and a second registration on the first attach would double the callbacks.
     */
    private boolean detached = false;

    public LiveBottomView(Context context) {
        super(context);
        initView(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = 21)
    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = LiveBottomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);
        presenter = new LiveBottomPresenter();
        presenter.attach(this);
        // One drawable is shared by both text views; setCompoundDrawables uses the bounds as
        // given, so they must be set first or the icon draws with empty bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_coin);
        int size = (int) getResources().getDimension(R.dimen.dp_14);
        drawable.setBounds(0, 0, size, size);
        binding.balanceText.setCompoundDrawables(drawable, null, null, null);
        binding.priceText.setCompoundDrawables(drawable, null, null, null);
        refreshBalance();

        // Focus is requested from the message queue 200 ms later instead of inside the
        // constructor, where the view is not yet attached to a window.
        binding.startButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.startButton.requestFocus();
            }
        }, 200);

        binding.startButton.setOnClickListener(v -> {
            if (!UserSession.isLogin()) {
                // The stored flag lets the new-user dialog open at most once for this preference
                // store; every later guest tap goes straight to the login page.
                if (!AppPreferences.getInstance().getBoolean("have_show_new_user_dialog", false)) {
                    AppPreferences.getInstance().putBoolean("have_show_new_user_dialog", true);
                    showNewUserPending = true;
                    NewUserFragment.show(getActivityHandler().getSupportFM());
                } else {
                    WebLauncher.startLogin(getContext());
                }

            } else {
                // the tag holds the button state set by enableStartButton() or the replenishment stage
                String tag = (String) binding.startButton.getTag();
                // No tag yet means no state has been applied, so the tap does nothing.
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                if ("-1".equals(tag)) {
                    // Only the case "front camera ready, right camera not" gets the side-camera
                    // message; every other unready combination gets the generic camera message.
                    if (!CameraStatusListener.rightReady(cameraStatus) && CameraStatusListener.frontReady(cameraStatus)) {
                        ToastUtil.show(getContext(), "侧面摄像头还未准备好,请等待...");
                    } else {
                        ToastUtil.show(getContext(), "摄像头还未准备好,请等待...");
                    }
                } else if ("0".equals(tag)) {
                    // Tag "0" is the only value that reaches presenter.startGame; the others only
                    // show a toast.
                    onStartClick();
                } else if ("1".equals(tag)) {
                    ToastUtil.show(getContext(), "其他玩家正在游戏中");
                } else if ("2".equals(tag)) {
                    ToastUtil.show(getContext(), "娃娃正在补货中，请稍候…");
                } else if ("3".equals(tag)) {
                    ToastUtil.show(getContext(), "正在上机，请稍后... ");
                }

            }
        });
        // The true flag registers the listener; onDetachedFromWindow passes false to remove it.
        WawaClient.getManager(WwGameManager.class).regist(gameStatusListener, true);

        EventBusTop.getDefault().register(this);

        // Sets which directions a D-pad may move focus from each button.
        DpadNavigationHelper.setNavigation(binding.startButton, View.FOCUS_UP, View.FOCUS_DOWN);
        DpadNavigationHelper.setNavigation(binding.accountButton, View.FOCUS_UP, View.FOCUS_DOWN, View.FOCUS_LEFT);
        DpadNavigationHelper.setNavigation(binding.actionButton, View.FOCUS_UP, View.FOCUS_DOWN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(LiveRoomEvent event) {
        if (event.isSuccess()) {
            refreshBalance();
            updateActionButtons();
            if (showNewUserPending) {
                showNewUserPending = false;
                presenter.requestNewUserGift();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventCharge(ChargeEvent event) {
        if (event.isSuccess()) {
            refreshBalance();
        }
    }


    private void refreshBalance() {
        if (UserSession.isLogin()) {
            binding.balanceLayout.setVisibility(VISIBLE);
            // Concatenating with "" passes a String; setText with a bare int would be read as a
            // string resource id.
            binding.balanceText.setText(UserSession.getBalance() + "");
        } else {
            binding.balanceLayout.setVisibility(GONE);
        }

    }

    /**
     * The room is stored in the presenter first, because updateCoinText reads it back from there.
     */
    public void setRoomInfo(WwRoom roomInfo) {
        this.presenter.setRoom(roomInfo);
        Logger.info("startbtn", "setRoomInfo:");
        updateStartButton();
        updateCoinText();
    }

    public void updateCoinText() {
        if (presenter.getRoom() != null && presenter.getRoom().getWawa() != null) {
            // A room whose prize costs 20 coins shows "x20"; a room or prize that is null leaves
            // the old text.
            binding.priceText.setText(String.format("x%d", (presenter.getRoom().getWawa().getCoin())));
        }
    }


    public void openMine() {
        if (UserSession.isLogin()) {
            MineActivity.start(getContext(), 1);
        } else {
            WebLauncher.startLogin(getContext());
        }
    }

    public void showRecharge() {
        WebLauncher.startRecharge(getContext());
    }

    public void onStartClick() {
        // ClickGuard.canClick filters rapid repeat taps so only one start request goes out.
        if (ClickGuard.canClick()) {
            presenter.startGame();
        }
    }

    private void onPlaySuccess() {
        ToastUtil.show(getContext(), "上机成功！");
        binding.startPanel.setVisibility(INVISIBLE);
    }

    private GameStatusListener gameStatusListener = new GameStatusListener() {
        @Override
        public void onStatusChange(GameStatus status) {
            // Statuses other than Playing, Idle and Over change only the balance background below.
            switch (status) {
                case Playing:
                    onPlaySuccess();
                    presenter.onGameStarted();
                    break;
                case Idle:
                case Over:
                    // At the end of a play the start panel returns and takes focus;
                    // enableStartButton(true) still yields "-1" if a camera is not ready.
                    binding.startPanel.setVisibility(View.VISIBLE);
                    binding.startButton.requestFocus();
                    enableStartButton(true);
                    break;
            }
            updateBalanceBackground(status);
        }

        @Override
        public void onStageChange(GameState state) {
            // Stage changes affect only the start button; Idle also shows the start panel again.
            switch (state) {
                case Recycle:
                case OffShelf:
                case Error:
                    enableStartButton(false);
                    break;
                case Replenishment:
                    enableStartButton(false);
                    // The tag is set after enableStartButton so that "2" replaces the "1" or "-1"
                    // it wrote; in the other order the replenishment message would be lost.
                    binding.startButton.setTag("2");
                    break;
                case Idle:
                    binding.startPanel.setVisibility(View.VISIBLE);
                    enableStartButton(true);
                    break;
                case Playing:
                case Moving:
                case Claw:
                case Waiting:
                    enableStartButton(false);
                    break;
                case Result:
                    enableStartButton(true);
                    break;
            }

        }

        @Override
        public void onErr(int code, String msg) {
        }
    };

    /**
     * A new camera status re-runs updateStartButton, so the tag moves out of "-1" as soon as every
     * camera reports ready.
     */
    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
        Logger.info("startbtn", "setCameraStatus:");
        updateStartButton();
    }

    /**
     * Sets the start button's background, tag and the layout alpha together. Camera readiness
     * overrides the argument: if any camera is not ready, the tag is "-1" whatever enable
     * says. Otherwise the tag is "0" (startable) or "1" (occupied).
     */
    private void enableStartButton(boolean enable) {
        Logger.info("startbtn", "enableReplace:" + enable);
        if (!CameraStatusListener.isAllReady(cameraStatus)) {
            binding.startButton.setTag("-1");
            binding.startButton.setBackgroundResource(R.mipmap.btn_game_start_disable_f);
            ViewCompat.setAlpha(binding.startLayout, 0.4f);
            return;
        }
        if (enable) {
            binding.startButton.setBackgroundResource(R.drawable.selector_game_start);
            binding.startButton.setTag("0");
            ViewCompat.setAlpha(binding.startLayout, 1.0f);
        } else {
            binding.startButton.setBackgroundResource(R.drawable.selector_game_start_viewer);
            binding.startButton.setTag("1");
            ViewCompat.setAlpha(binding.startLayout, 0.4f);
        }
    }

    /**
     * If the SDK reports a game already online the button shows as occupied ("1"), otherwise as
     * startable ("0"); camera readiness can override either.
     */
    public void updateStartButton() {
        if (WawaClient.getManager(WwGameManager.class).isGameOnline()) {
            Logger.info("startbtn", "updateStartBtn:false");
            enableStartButton(false);
        } else {
            Logger.info("startbtn", "updateStartBtn:true");
            enableStartButton(true);
        }
    }

    private void updateBalanceBackground(GameStatus status) {
        // The balance background shows only between plays and is transparent while a game runs.
        if (status == GameStatus.Idle || status == GameStatus.Over) {
            binding.balanceLayout.setBackgroundResource(R.drawable.shape_live_balance_bg);
        } else {
            binding.balanceLayout.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the presenter, EventBus and SDK registrations that onDetachedFromWindow
        // removed; updateActionButtons runs on every attach, including the first.
        if (detached) {
            detached = false;
            presenter.attach(this);
            EventBusTop.getDefault().register(this);
            WawaClient.getManager(WwGameManager.class).regist(gameStatusListener, true);
        }
        updateActionButtons();
    }

    private void updateActionButtons() {
        // Guests see the free-trial label, and price, account and balance are hidden; INVISIBLE
        // keeps their space in the layout, while the price uses GONE and gives up its space.
        if (UserSession.isLogin()) {
            binding.startText.setText("开始游戏");
            binding.priceText.setVisibility(VISIBLE);
            binding.accountButton.setVisibility(VISIBLE);
            binding.loginOnlyView.setVisibility(VISIBLE);
            binding.balanceText.setVisibility(VISIBLE);
        } else {
            binding.startText.setText("新人免费试玩");
            binding.priceText.setVisibility(GONE);
            binding.accountButton.setVisibility(INVISIBLE);
            binding.loginOnlyView.setVisibility(INVISIBLE);
            binding.balanceText.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registrations in the reverse order from initView and sets detached so that a
        // later attach adds them back.
        if (presenter != null) {
            presenter.detach();
        }
        EventBusTop.getDefault().unregister(this);
        WawaClient.getManager(WwGameManager.class).regist(gameStatusListener, false);
        detached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The hosting context must implement ActivityHandler, for example to supply the fragment
        // manager for the new-user dialog; any other context throws IllegalArgumentException.
        if (!(getContext() instanceof ActivityHandler)) {
            throw new IllegalArgumentException("you must implement IActivityHandler");
        }
        return (ActivityHandler) getContext();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onBalanceChanged() {
        refreshBalance();
    }

    @Override
    public void onNewUserGift(boolean haveReceiveBefore, GiftBag giftBag) {
        if (!haveReceiveBefore) {
            ToastUtil.show(String.format(ColorUtils.getString(R.string.new_fish_prize), giftBag.getCoin()));
            refreshBalance();
        } else {
            ToastUtil.show(R.string.new_fish_prize_have_receive_before);
        }
    }

}
