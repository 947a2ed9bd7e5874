/*
 * Drives the bottom control panel of a live claw-machine room: coin and coupon balances, the cost
 * of one play, a start button whose state is kept as a string tag, and the success or failure
 * dialogs for catch results. Room, game and claw state changes arrive through a LiveManager room
 * listener, balance changes through an EventBus subscription, and network changes through a
 * NetworkStatusManager listener. initView registers all three and the presenter,
 * onDetachedFromWindow drops them, and a later attach registers them again. User actions go to a
 * LiveBottomPresenter that has this view attached as its BottomView.
 */
package com.cymevio.claw.ui.live.livebottom;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quararen.util.Logger;
import com.athou.frame.dialog.IDialogHandler;
import com.quararen.util.ClickGuard;
import com.quararen.toast.ToastUtil;
import com.quararen.base.ActivityHandler;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.data.config.GameConfig;
import com.cymevio.claw.data.user.UserAssets;
import com.cymevio.claw.databinding.LiveBottomViewBinding;
import com.cymevio.claw.event.BalanceChangedEvent;
import com.cymevio.claw.manager.NetworkStatusManager;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.module.game.GameStateEvent;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GameState;
import com.cymevio.claw.ui.exchange.ExchangeDialog;
import com.cymevio.claw.ui.gameend.GameEndActivity;
import com.cymevio.claw.ui.live.CatchResultTracker;
import com.cymevio.claw.ui.live.LiveManager;
import com.cymevio.claw.ui.live.dialog.FailResultDialog;
import com.cymevio.claw.ui.live.dialog.LiveBottomCallback;
import com.cymevio.claw.ui.live.dialog.SuccessResultDialog;
import com.cymevio.claw.ui.recharge.RechargeDialog;

import com.quararen.permission.PermissionCallback;
import lib.permission.request.PermissionRequester;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部view
 * <p>
 */

public class LiveBottomView extends FrameLayout implements LiveBottomCallback, LiveBottomContract.BottomView {

    LiveBottomPresenter presenter;
    LiveBottomViewBinding binding;
    private SuccessResultDialog resultDialog;//成功结果弹窗
    private FailResultDialog failDialog;//失败结果弹窗
    /**
     * Created on first use in requestAudioPermission and reused after that.
     */
    private PermissionRequester permissionRequester;//权限请求器

    private SwitchCallback switchCallback;
    private WatchMasterCallback watchMasterCallback;
    private GameResultListener gameResultListener;
    /**
     * Redraws the recharge button when NetworkStatusManager notifies its listeners.
     */
    private NetworkStatusManager.NetworkListener networkListener = () -> updateRechargeButton();
    /**
     * Set only by onDetachedFromWindow, so onAttachedToWindow re-registers only after a real
     * detach and not on the first attach after construction.
     */
    private boolean detachedFromWindow;

    public LiveBottomView(Context context) {
        super(context);
        initView(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @RequiresApi(api = 21)
    public LiveBottomView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this FrameLayout and attaches the layout to it, so every later binding
        // access depends on this step.
        binding = LiveBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);
        presenter = new LiveBottomPresenter();
        presenter.attach(this);

        binding.btnStart.setOnClickListener(this::onStartClick);/*游戏开始按钮*/
        updateCoinInfo();
        presenter.loadData();

        LiveManager.addRoomListener(roomListener);
        EventBusTop.getDefault().register(this);

        updateStartButtonState();
        NetworkStatusManager.getInstance().addListener(networkListener);
    }

    /**
     * 开始按钮点击
     * <p>
     * 游戏中按钮 tag
     * 摄像头未就绪 : -1
     * 可开始: 0
     * 其他玩家游戏中: 1
     * 补货: 2
     * 上机中: 3
     *
     * @param view
     */
    private void onStartClick(View view) {
        // The tag is written only by updateStartButton, updateStartButtonState, startGame and
        // onGameBusy; null or empty means none of them has run yet.
        String tag = (String) binding.btnStart.getTag();

        if (TextUtils.isEmpty(tag)) {
            ToastUtil.show(getContext(), "摄像头还未准备好,请等待...");
        } else if ("-1".equals(tag)) {
            // Singles out the case where the main camera is ready but the side camera is not;
            // every other not-ready case gets the generic message.
            if (!LiveManager.getInstance().getCameraState().isSideCameraReady()
                    && LiveManager.getInstance().getCameraState().isMainCameraReady()) {
                ToastUtil.show(getContext(), "侧面摄像头还未准备好,请等待...");
            } else {
                ToastUtil.show(getContext(), "摄像头还未准备好,请等待...");
            }
        } else if ("0".equals(tag)) {
            startGame();
        } else if ("1".equals(tag)) {
            ToastUtil.show(getContext(), "其他玩家正在游戏中");
        } else if ("2".equals(tag)) {
            ToastUtil.show(getContext(), "娃娃正在补货中，请稍候…");
        } else if ("3".equals(tag)) {
            ToastUtil.show(getContext(), "正在上机，请稍候…");
        }
    }

    /**
     * Insufficient only when a recharge offer exists; with no offer this is false at any balance.
     * Example: offer present, 8 coins, minimum 10 gives true; 10 coins gives false.
     */
    private boolean isCoinInsufficient() {
        return NetworkStatusManager.getInstance().hasRechargeOffer()
                &&
                UserAssets.getCoinCount()
                        < GameConfig.getInstance().getMinCoin();
    }

    /**
     * Only prompts a recharge when coins are short; when they are enough it does nothing.
     */
    private void checkAndStartPlay() {
        if (isCoinInsufficient()) {
            presenter.promptRecharge();
        }
    }

    public void setRoomInfo(Room room) {
        presenter.setRoom(room);

        updateCoinInfo();
        updateRechargeButton();
    }

    public void updateRechargeButton() {
        if (NetworkStatusManager.getInstance().useRechargeIcon()) {
            binding.btnRecharge.setText("");
            binding.btnRecharge.setBackgroundResource(R.mipmap.btn_live_recharge);
        } else {
            binding.btnRecharge.setText(R.string.recharge);
            binding.btnRecharge.setBackgroundResource(R.drawable.background_live_recharge_btn);
        }
    }

    @Override
    public void updateCoinInfo() {
        binding.tvCoin.setText("" + UserAssets.getCoinCount());
        binding.tvCoupon.setText(String.format(getResources().getString(R.string.coupon_count), UserAssets.getCouponCount()));
        // Until a room with a doll is set, only the two balances are refreshed and the cost label
        // keeps its previous content.
        if (presenter.getRoom()!= null && presenter.getRoom().wawa != null) {
            int couponCount = UserAssets.getCouponCount();
            // 判断使用娃娃币还是优惠券
            if (couponCount > 0 && couponCount >= presenter.getRoom().wawa.coupon) {
                binding.tvCost.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_coupon_small, 0, 0, 0);
                binding.tvCost.setText("x1");
            } else {
                binding.tvCost.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_coin_small, 0, 0, 0);
                // A positive sale price wins over the regular coin price. Example: sale 15 and
                // coin 20 shows "x15"; sale 0 shows "x20".
                if (presenter.getRoom().wawa.sale > 0) {
                    binding.tvCost.setText(String.format("x%d", presenter.getRoom().wawa.sale));
                } else {
                    binding.tvCost.setText(String.format("x%d", presenter.getRoom().wawa.coin));
                }
            }
        }
    }

    @Override
    public void updateBalance(int balanceNum) {

    }

    /**
     * Delivered on the main thread, so the text views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        updateCoinInfo();
    }

    public void showExchangeDialog() {
        ExchangeDialog.show(getActivityHandler().getSupportFM());
    }

    @Override
    public void showRechargeDialog() {
        RechargeDialog.show(getActivityHandler().getSupportFM());
    }

    @Override
    public void onCatchResult(CatchResultBean bean) {
        // Results that arrive after the activity is finishing or destroyed are dropped, because
        // the dialogs below need a live activity.
        if (getActivityHandler().getActivityContext().isFinishing()) {
            return;
        }
        // Activity.isDestroyed exists only from API 17, so older devices ask the support fragment
        // manager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                getActivityHandler().getActivityContext().isDestroyed() : getActivityHandler().getSupportFM().isDestroyed()) {
            return;
        }
        // State 2 counts as a catch; any other state is handled as a failure.
        if (bean.getState() == 2) {
            CatchResultTracker.getInstance().track(CatchResultTracker.CatchResultType.CatchSuccess);
            if (gameResultListener != null) {
                gameResultListener.onGameResult(true);
            }
            // Each dialog is created once and reused, and it is not shown again while already on
            // screen, so a repeated result refreshes nothing until it is dismissed.
            if (resultDialog == null) {
                resultDialog = new SuccessResultDialog((FragmentActivity) getActivityHandler().getActivityContext(), R.style.ResultDialogStyle, this);
            }
            if (resultDialog != null && !resultDialog.isShowing()) {
                resultDialog.setResult(bean);
                resultDialog.show();
            }
        } else {
            CatchResultTracker.getInstance().track(CatchResultTracker.CatchResultType.CatchFail);
            if (gameResultListener != null) {
                gameResultListener.onGameResult(false);
            }
            if (failDialog == null) {
                failDialog = new FailResultDialog((FragmentActivity) getActivityHandler().getActivityContext(), R.style.ResultDialogStyle, this);
            }
            if (failDialog != null && !failDialog.isShowing()) {
                failDialog.setResult(bean);
                failDialog.show();
            }
        }
    }

    public void notifySwitchEnd() {
        if (switchCallback != null) {
            switchCallback.onSwitchEnd();
        }
    }

    public void notifySwitchStart() {
        if (switchCallback != null) {
            switchCallback.onSwitchStart();
        }
    }

    /**
     * 开始游戏
     */
    public void startGame() {
        // ClickGuard decides whether this tap is accepted, which keeps a quick double tap from
        // sending two requests.
        if (ClickGuard.isClickAllowed()) {  /* 点击开始，进入游戏*/
            if (isCoinInsufficient()) {
                // Short on coins: prompt a recharge and close the current round on both the
                // presenter and LiveManager instead of joining.
                checkAndStartPlay();
                presenter.resetRound();
                LiveManager.getInstance().finishRound();
            } else {
                // updateStartButton writes "-1" or "1", and the next line overwrites that with "3"
                // so taps during the join request show the boarding message.
                updateStartButton(false);
                binding.btnStart.setTag("3");
                presenter.requestJoin();
            }
        }
    }

    @Override
    public void onGameBusy() {
        // Same boarding path as startGame, but without the click guard or the coin check.
        updateStartButton(false);
        binding.btnStart.setTag("3");
        presenter.requestJoin();
    }

    private void requestAudioPermission() {
        if (permissionRequester == null) {
            permissionRequester = new PermissionRequester(getActivityHandler().getActivityContext());
        }
        // Both the granted and the denied branch go on to startGame, so the game starts whatever
        // the user answers.
        permissionRequester.request("android.permission.RECORD_AUDIO", new PermissionCallback() {

            @Override
            public void onGranted() {
                startGame();
            }

            @Override
            public void onDenied(String permission, String reason) {
                super.onDenied(permission, reason);
                startGame();
            }
        });
    }

    private LiveManager.LiveRoomListener roomListener = new LiveManager.LiveRoomListener() {
        @Override
        public void onGameStateChanged(GameState newState) {
            // Playing hides the panel, Idle and Over show it again, and Waiting goes to the
            // presenter; the top bar background is refreshed for every state, including ones not
            // listed.
            switch (newState) {
                case Playing:
                    onJoinSuccess();
                    break;
                case Waiting:
                    presenter.onWaiting();
                    break;
                case Idle:
                case Over:
                    onGameEnded();
                    break;
            }
            updateBackground(newState);
        }

        @Override
        public void onClawStateChanged(ClawState clawState) {
            // Only Idle enables the button, and only if the cameras are ready; Replenishment
            // recomputes the state so the "2" tag can be set; the busy and fault states disable
            // it. Result stops the presenter's waiting without touching the button.
            switch (clawState) {
                case Error:
                case OffShelf:
                case Recycle:
                    updateStartButton(false);
                    break;
                case Replenishment:
                    updateStartButtonState();
                    break;
                case Idle:
                    presenter.stopWaiting();
                    // Brings back the panel in case it was hidden when the player's game started.
                    binding.bottomPanel.setVisibility(VISIBLE);
                    updateStartButton(true);
                    break;
                case Playing:
                case Claw:
                case Waiting:
                case Moving:
                    updateStartButton(false);
                    break;
                case Result:
                    presenter.stopWaiting();
                    break;
            }
        }

        @Override
        public void onRoomChanged(Room room) {
            updateStartButtonState();
        }
    };

    private void onJoinSuccess() {
        ToastUtil.show(getContext(), "上机成功");
        binding.bottomPanel.setVisibility(View.INVISIBLE);
        // Tells other subscribers that a game is in progress; onGameEnded posts the false
        // counterpart.
        EventBusTop.getDefault().post(new GameStateEvent(true));
    }

    private void onGameEnded() {
        Logger.debug("onGameEnded", "setVisibility");
        binding.bottomPanel.setVisibility(View.VISIBLE);
        EventBusTop.getDefault().post(new GameStateEvent(false));
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The view must sit in an activity that implements ActivityHandler; any other context
        // throws here, and the dialog and permission code all go through this.
        if (!(getContext() instanceof ActivityHandler))
            throw new IllegalArgumentException("you must implement IActivityHandler");
        return (ActivityHandler) getContext();
    }

    @Override
    public IDialogHandler getDialogHandler() {
        return null;
    }

    private void updateStartButton(boolean enable) {
        // Camera readiness takes priority: with a camera not ready the tag is "-1" whatever enable
        // says.
        if (!LiveManager.getInstance().getCameraState().isCameraReady()) {
            binding.btnStart.setTag("-1");
            binding.btnStart.setBackgroundResource(R.mipmap.btn_game_start_disable);
        } else {
            if (enable) {
                binding.btnStart.setBackgroundResource(R.drawable.selector_game_start);
                binding.btnStart.setTag("0");
            } else {
                binding.btnStart.setBackgroundResource(R.mipmap.btn_game_start_disable);
                binding.btnStart.setTag("1");
            }
        }

    }

    @Override
    public void updateStartButtonState() {
        // Replenishment is checked before busy; its "2" tag replaces whatever updateStartButton
        // wrote, including "-1" when a camera is not ready.
        if (LiveManager.getInstance().isReplenishing()) {
            updateStartButton(false);
            binding.btnStart.setTag("2");
        } else if (LiveManager.getInstance().isBusy()) {
            updateStartButton(false);
        } else {
            updateStartButton(true);
        }
    }

    private void updateBackground(GameState newState) {
        // Idle and Over use the opaque top bar background; every other state uses a transparent
        // one.
        if (newState == GameState.Idle || newState == GameState.Over) {
            binding.topBar.setBackgroundResource(R.drawable.bg_live_bottom_top);
        } else {
            binding.topBar.setBackgroundResource(R.color.transparent);
        }
    }

    // LiveBottomCallback
    @Override
    public void onResultAction(int code, CatchResultBean bean) {
        // Codes 0 and 3 both only prompt a recharge when coins are short, 2 opens the end screen
        // for the doll, and 4 forwards to the watch callback if one is set. Unknown codes just
        // fall through.
        switch (code) {
            case 0:
                checkAndStartPlay();
                break;
            case 1:
                startGame();
                // Returns early, so the round stays open while startGame tries to join again;
                // every other code reaches the round reset below.
                return;
            case 2:
                GameEndActivity.start(getContext(), bean.getWawa(), bean.getState(), bean.getWawaSuccess());
                break;
            case 3:
                checkAndStartPlay();
                break;
            case 4:
                if (watchMasterCallback != null) {
                    watchMasterCallback.onWatchMasterRequested();
                }
                break;
        }
        // Closes the round on both the presenter and LiveManager after the chosen action.
        presenter.resetRound();
        LiveManager.getInstance().finishRound();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeats the registrations from initView and refreshes all three displays, because
        // balances, room state and network state may have changed while detached.
        if (detachedFromWindow) {
            detachedFromWindow = false;
            presenter.attach(this);
            LiveManager.addRoomListener(roomListener);
            EventBusTop.getDefault().register(this);
            NetworkStatusManager.getInstance().addListener(networkListener);
            updateCoinInfo();
            updateStartButtonState();
            updateRechargeButton();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Tears down in reverse of setup: stops the presenter's work, then drops the network
        // listener, presenter link, room listener and EventBus registration before setting the
        // flag for the next attach.
        presenter.release();
        presenter.stopWaiting();

        NetworkStatusManager.getInstance().removeListener(networkListener);

        presenter.detach();
        LiveManager.removeRoomListener(roomListener);

        EventBusTop.getDefault().unregister(this);
        detachedFromWindow = true;
        super.onDetachedFromWindow();
    }

    public void setSwitchCallbackEnable(SwitchCallback switchCallbackEnable) {
        this.switchCallback = switchCallbackEnable;
    }

    public void setWatchMaterCallback(WatchMasterCallback watchMaterCallback) {
        this.watchMasterCallback = watchMaterCallback;
    }

    public void setGameResultListener(GameResultListener gameResultListener) {
        this.gameResultListener = gameResultListener;
    }

    public interface SwitchCallback {
        void onSwitchStart();

        void onSwitchEnd();
    }

    public interface WatchMasterCallback {
        void onWatchMasterRequested();
    }

    public interface GameResultListener {
        void onGameResult(boolean isSuccess);
    }
}
