/*
 * Runs the pinball betting screen. It plays the room's live stream behind a blurred loading
 * picture and shows the balance, the countdown and the user's bets for the round, and it opens a
 * betting dialog on request. PinballPresenter drives it through the View2 callbacks, which relay
 * events from the PinballManager singleton. setViewData starts PinballManager with the room id and
 * the activity handler, joins the room, schedules one rejoin, connects the "DANMU" socket and
 * registers for foreground changes. Teardown goes through release(), which a released flag guards
 * so its body runs at most once whether the close button, onStop or onDestroy calls it first.
 */
package com.cymevio.claw.ui.live.pinball;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.WindowManager;

import com.quararen.base.lifecycle.ForegroundObserver;
import com.quararen.frame.FinalFragment;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.ScreenInsetUtils;
import com.quararen.util.TimeUtil;
import com.quararen.util.Logger;
import com.quararen.util.ScreenUtils;
import com.quararen.toast.ToastUtil;
import com.quararen.player.PlayerCallback;
import com.quararen.player.StreamPlayer;
import com.quararen.player.StreamSource;
import com.cymevio.claw.widget.dialog.DialogBuilder;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.base.event.EventNetworkChange;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.PinballGameBinding;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.data.ValueWrapper;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.models.betting.BettingLastInfo;
import com.cymevio.claw.models.betting.BettingModel;
import com.cymevio.claw.models.betting.list.BettingListModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.betting.BettingDialog;
import com.cymevio.claw.ui.betting.BettingListener;
import com.cymevio.claw.ui.live.BackgroundMusic;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.ui.live.result.GameResultListener;
import com.cymevio.claw.ui.live.video.MediaPlayerHelper;
import com.cymevio.claw.ui.live.pinball.dialog.PinballResultDialog;
import com.cymevio.claw.ui.live.pinball.dialog.PinballResultPopup;
import com.cymevio.claw.ui.live.pinball.record.BetRecordActivity;
import com.cymevio.claw.ui.live.pinball.record.PinballResultListActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.LogoutUtils;
import com.cymevio.claw.utils.NumberFormatUtils;
import com.cymevio.claw.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinballGameActivity extends BaseMvpActivity<PinballPresenter, PinballGameBinding> implements
        GameResultListener, PinballContract.View2 {
    private static final String LOG_TAG = PinballGameActivity.class.getSimpleName();

    /**
     * The bet button's state is stored as the tag of llBettingStart; the click handler reads it
     * back to choose between a toast and the betting dialog.
     */
    private static final String TAG_BET_ON = "1";
    private static final String TAG_BET_OFF = "3";

    /**
     * The Room is passed as JSON under "room_info", which PinballPresenter.initData parses back;
     * initData also accepts a bare "room_id" int instead.
     */
    public static void launch(Context context, Room room) {
        Intent intent = new Intent(context, PinballGameActivity.class);
        intent.putExtra("room_info", JsonUtil.toJson(room));
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        setStatusBarColor(R.color.pinball_activity_bg);
        return R.layout.activity_pinball_game;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void invokeTheme() {
        // Keeps the screen on during the live stream. On low-resolution screens with a top inset,
        // the navigation bar becomes translucent on API 19+ and transparent on API 21+, and this
        // happens before the base theme is applied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isLowResolution() && Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        }
        super.invokeTheme();
    }

    /**
     * 屏幕高度不超过1920且需要顶部适配
     */
    private boolean isLowResolution() {
        return ScreenUtils.getScreenHeight() <= 1920 && ScreenInsetUtils.needsTopInset(this);
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);

        // Uses the same condition as invokeTheme, so the root is pushed down by the top inset only
        // when the window was made translucent there.
        if (isLowResolution()) {
            mBinding.getRoot().setPadding(0, ScreenInsetUtils.getTopInset(this), 0, 0);
        }

        setBetButtonState(TAG_BET_ON);

        mBinding.betLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A closed round shows a toast; otherwise the dialog opens only if the button is
                // enabled and a Room is known. When the screen is launched with only "room_id",
                // the room stays null until RoomApi answers, so taps do nothing until then.
                if (TAG_BET_OFF.equals(mBinding.llBettingStart.getTag())) {
                    ToastUtil.show(getActivityContext(), R.string.pinball_betting_end);
                } else if (mBinding.llBettingStart.isEnabled() && presenter.getRoom() != null) {
                    showBettingDialog();
                }
            }
        });

        // Registers the ValueWrapper, EventNetworkChange and PlaceholderModel subscribers;
        // onDestroy unregisters them.
        registerEventBus(this);
    }

    /**
     * The dialog is built once, with the room id, the bet amount at that moment and
     * bettingListener; later opens only reload its data for the room id.
     */
    private void showBettingDialog() {
        if (bettingDialog == null) {
            bettingDialog = BettingDialog.newInstance(this, presenter.getRoomId(), presenter.getBetAmount(), bettingListener);
        } else {
            bettingDialog.loadData(presenter.getRoomId());
        }
        bettingDialog.show();
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Loads the room's wawa picture with a blur as a backdrop while the stream connects,
        // falling back to a fixed image on load or error; mediaCallback fades it out once the
        // stream is ready.
        if (presenter.getRoom() != null) {
            if (presenter.getRoom().wawa != null) {
                com.bumptech.glide.Glide.with(getActivityContext())
                        .load(Uri.parse(presenter.getRoom().wawa.getPicUrl()))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.mipmap.pic_live_finished)
                                .error(R.mipmap.pic_live_finished)
                                .transform(new jp.wasabeef.glide.transformations.BlurTransformation(10, 3))).into(mBinding.liveLoadingView);
            }
        }

        if (presenter.getRoom() != null) {
            // Plays the Room from the intent at once; showRoom replays it when the fresh Room
            // arrives from RoomApi.
            mBinding.liveSurfaceView.play(presenter.getRoom(), false, mediaCallback);
        }

        SoundManager.getInstance().init(this);

        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing before finish() makes teardown immediate; the later release() calls
                // from onStop and onDestroy then do nothing because released is already set.
                release();
                finish();
            }
        });

        // Shows the cached balance from UserSession right away, before any server refresh.
        updateFishBall();

        // The manager is started with the room id and handler first. Then the presenter sends the
        // first join as RoomJoinReq and schedules one RoomJoinUp for 2000 ms later.
        PinballManager.getInstance().start(presenter.getRoomId(), getActivityHandler());
        presenter.sendRoomJoin(true);
        presenter.scheduleRefresh();

        initMusic();

        SocketManager.getSocket("DANMU").connect();

        // Pauses and resumes background music as the app leaves and returns to the foreground;
        // release() removes it.
        ForegroundObserver.getInstance().addListener(foregroundListener);
    }

    @Override
    public void onBackPressed() {
        // Each FinalFragment gets the back press in turn, and the first one that returns true
        // stops it; if none consume it, the default handling runs.
        List<Fragment> fragments = getSupportFM().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FinalFragment) {
                boolean isConsumed = ((FinalFragment) fragment).onBackPressed();
                if (isConsumed) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ValueWrapper wrapper) {
        // Delivered on the posting thread. A value of 2 rejoins with a fresh RoomJoinReq, and any
        // other value is ignored.
        if (wrapper.value == 2) {
            presenter.sendRoomJoin(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(EventNetworkChange e) {
        // When the connection drops, the loading view is shown again with its alpha reset to 1.
        // The reset is needed because the ready fade-out left the view at alpha 0, so making it
        // visible alone would show nothing.
        if (!e.isConnect && mBinding.liveLoadingView.getVisibility() != View.VISIBLE) {
            ViewCompat.setAlpha(mBinding.liveLoadingView, 1);
            mBinding.liveLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached from the presenter's countdown onOpening and from onGameStateChanged(Opening). It
     * disables the bet button and replaces the countdown text with the stop message.
     */
    @Override
    public void onBettingStopped() {
        onBettingClosed();
        mBinding.displayTv.setText(getString(R.string.betting_stop));
    }

    private void onBettingClosed() {
        setBetButtonState(TAG_BET_OFF);
    }

    /**
     * Any state other than TAG_BET_ON gets the disabled background, though the view's enabled flag
     * is left unchanged.
     */
    private void setBetButtonState(String state) {
        mBinding.llBettingStart.setTag(state);
        if (TAG_BET_ON.equals(state)) {
            mBinding.llBettingStart.setBackgroundResource(R.drawable.selector_pinball_bet_btn);
        } else {
            mBinding.llBettingStart.setBackgroundResource(R.mipmap.btn_pinball_bet_disable);
        }
    }

    @Override
    public void showRoom(Room room) {
        // Hands the server's Room to PinballManager and restarts playback with it, which replaces
        // the intent copy.
        PinballManager.getInstance().setRoom(room);
        mBinding.liveSurfaceView.play(room, false, mediaCallback);
    }

    @Override
    public void showBettingInfo(BettingModel model) {
        // Leaves the price text unchanged when the model has no info.
        if (model.info != null) {
            mBinding.priceTv.setText(getString(R.string.netting_cost, model.info.betAmount));
        }
    }

    @Override
    public void showMyBets(List<BettingLastInfo> lastBettingInfos) {
        // Nothing is shown until PinballManager has a non-empty bet list, because bet names come
        // from that list.
        if (presenter.getBettingList() != null && !presenter.getBettingList().isEmpty()) {
            if (lastBettingInfos == null || lastBettingInfos.isEmpty()) {
                mBinding.bettingInfo.setText("您尚未下注参与竞猜");
                mBinding.bettingInfo.setSelected(true);
                return;
            }
            StringBuilder btStr = new StringBuilder("我的本期投注：");
            List<BettingLastInfo> list = new ArrayList<>();
            // Removes repeated betIds and keeps the first occurrence in order; for example, bets
            // with ids 3, 5, 3 give the list 3, 5.
            for (BettingLastInfo lastInfo : lastBettingInfos) {
                if (list.isEmpty()) {
                    list.add(lastInfo);
                } else {
                    boolean hasVal = false;
                    for (BettingLastInfo value : list) {
                        if (value.betId == lastInfo.betId) {
                            hasVal = true;
                        }
                    }
                    if (!hasVal) {
                        list.add(lastInfo);
                    }
                }
            }

            // Each unique bet adds "alias-name" from the matching bet-list entry, with "；" between
            // entries except after the last. For ids 3 and 5 the text is the prefix plus
            // "A-x；B-y"; an id with no matching entry adds nothing.
            for (BettingLastInfo value : list) {
                for (BettingListModel model : presenter.getBettingList()) {
                    if (value.betId == model.id) {
                        btStr.append(model.alias).append("-").append(model.name);

                        if (list.indexOf(value) != list.size() - 1)
                            btStr.append("；");
                    }
                }
            }

            mBinding.bettingInfo.setText(btStr);
            mBinding.bettingInfo.setSelected(true);
        }
    }

    @Override
    public void showCountDown(long countDown) {
        // The countdown arrives in milliseconds and integer division drops the remainder, so 65999
        // ms is formatted as 65 seconds.
        mBinding.displayTv.setText(getString(R.string.betting_count_down_time,
                TimeUtil.formatSeconds((int) (countDown / 1000))));
    }

    @Override
    public void onGameStateChanged(PinballState state) {
        if (state != null) {
            // Betting turns the button back on only when isBettingActive() is false, which means
            // the manager holds no betting info for the current game.
            if (state == PinballState.Betting) {
                if (!presenter.isBettingActive()) {
                    setBetButtonState(TAG_BET_ON);
                }
            } else if (state == PinballState.Opening) {
                // Opening closes betting, plays the start sound only while the app is in the
                // foreground, and dismisses an open betting dialog.
                onBettingStopped();
                if (ForegroundObserver.getInstance().isForeground()) {
                    SoundManager.getInstance().play(SoundManager.SoundEffect.PinBallGameStart);
                }
                hideBettingDialog();
            } else if (state == PinballState.Error) {
                ToastUtil.show(getActivityContext(), R.string.pinball_game_exception);
                // Error shows a toast and asks the presenter to end the round through
                // PinballManager.endRound.
                presenter.finishRound();
            }
        }
    }

    @Override
    public void showResult(PinballClass.PinballResult result) {
        // Results that arrive after release() or destruction are dropped. The popup is created
        // once and reused across rounds.
        if (result != null && !released && !isDestroyed()) {
            if (resultDialog == null) {
                resultDialog = new PinballResultPopup(this);
            }
            resultDialog.show(result, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The presenter already credited the balance in onResult, so updateFishBall
                    // shows the winnings. clearBets must run after getWinAmount and hasBetOn have
                    // read this round's bets. It runs even when no dialog is shown.
                    if (resultDialog != null) {
                        resultDialog.hide();
                        resultDialog.cancelAutoDismiss();
                    }
                    if (presenter != null) {
                        // The win dialog needs this round's betting info and a live activity; its
                        // amount is the float win value truncated to int.
                        if (presenter.isBettingActive() && !isFinishing() && !released && !isDestroyed()) {
                            updateFishBall();
                            PinballResultDialog.show(PinballGameActivity.this,
                                    (int) presenter.getWinAmount(result.getBetId()),
                                    presenter.hasBetOn(result.getBetId()),
                                    PinballGameActivity.this);
                        }
                        presenter.clearBets();
                    }
                }
            });
        }
    }

    @Override
    public void refreshBettingDialog() {
        // Called after a successful bet, and reloads the dialog only while it is showing.
        if (bettingDialog != null && bettingDialog.isShowing()) {
            bettingDialog.loadData(presenter.getRoomId());
        }
    }

    @Override
    public void updateFishBall() {
        // Formats UserSession's balance through formatWanPrecise with precision 2.
        mBinding.balanceTv.setText(getString(R.string.fish_ball_packet_left, NumberFormatUtils.formatWanPrecise(UserSession.getFishball(), 2)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderModel model) {
        updateFishBall();
    }

    @Override
    public void onResultAction(int action, CatchResultBean catchResultBean) {
        if (action == ACTION_AGAIN) {
            if (presenter.getGameState() == PinballState.Betting) {
                if (bettingDialog != null) {
                }
            }
        }
    }

    private void hideBettingDialog() {
        if (bettingDialog != null && bettingDialog.isShowing()) {
            bettingDialog.dismiss();
        }
    }

    private BettingListener bettingListener = new BettingListener() {
        @Override
        public void onConfirmBet(int id, int periods, int times) {
            if (presenter != null) presenter.placeBet(id, periods, times);
        }

        @Override
        public void onInsufficientBalance() {
            ToastUtil.show(getActivityContext(), R.string.balance_not_enough);
            BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.CHARM_RANKING_URL);
        }
    };

    private PlayerCallback mediaCallback = new PlayerCallback() {
        @Override
        public void onStreamReady(StreamSource liveStreamSource, boolean isBackground, StreamPlayer streamPlayer) {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onStatusChanged(int status, boolean isBackground) {
            // Status callbacks after destruction are ignored. An aborted stream offers a dialog
            // whose positive button logs the user out and whose negative button only closes it.
            if (!isDestroyed()) {
                switch (status) {
                    case PlayerCallback.STREAM_ABORTED:
                        new DialogBuilder(getActivityContext())
                                .setMessage(getString(R.string.live_dialog_validation_error_restart))
                                .setPositiveButton(getString(R.string.live_dialog_btn_restart_msg), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LogoutUtils.logout();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case PlayerCallback.STREAM_READY:
                        // Only a foreground stream hides the loading view, fading it over 300 ms
                        // and then setting it to GONE so it no longer takes layout space.
                        if (!isBackground && mBinding.liveLoadingView.getVisibility() == View.VISIBLE) {
                            mBinding.liveLoadingView.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.liveLoadingView.setVisibility(View.GONE);
                                }
                            }).start();
                        }
                        Logger.debug("updateStartBtn:mediaCallBack");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public void goRechargeFishBall(View view) {
        BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.CHARM_RANKING_URL);
    }

    public void goHistoryListActivity(View view) {
        PinballResultListActivity.start(this, presenter.getRoomId());
    }

    public void goCheckRule(View view) {
        BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.CHARM_RULES_URL);
    }

    public void goBetHistory(View view) {
        // 投注记录
        BetRecordActivity.start(this);
    }

    /**
     * Both callbacks null-check musicPlayer, because the player exists only when background music
     * is enabled.
     */
    private ForegroundObserver.Listener foregroundListener = new ForegroundObserver.Listener() {
        @Override
        public void onBecameForeground() {
            Logger.info("当前程序切换到前台");
            if (musicPlayer != null) musicPlayer.start();
        }

        @Override
        public void onBecameBackground() {
            Logger.info("当前程序切换到后台");
            if (musicPlayer != null) musicPlayer.pause();
        }
    };
    /**
     * Set by release() to make teardown run once.
     */
    private boolean released = false;
    private BettingDialog bettingDialog;
    private MediaPlayerHelper musicPlayer;
    private PinballResultPopup resultDialog;

    private void initMusic() {
        // The player is only prepared here. onResume and the foreground listener start it, so with
        // music switched off in settings it stays null throughout.
        if (GameSettings.getCurrent().isBgMusicOpen()) {
            musicPlayer = new MediaPlayerHelper();
            musicPlayer.setAssetDataSource(getAssets(), BackgroundMusic.Music5.getFileName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicPlayer != null) musicPlayer.start();
        updateFishBall();
        // Registers this activity's handler with PinballManager again on every resume.
        PinballManager.getInstance().setActivityHandler(getActivityHandler());
    }

    @Override
    protected void onPause() {
        // When finishing, the manager is reset and the music released in onPause, earlier than
        // onStop or onDestroy.
        if (isFinishing()) {
            PinballManager.getInstance().reset();
            if (musicPlayer != null) musicPlayer.release();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Finishing screens release in onStop. onDestroy calls release() again to cover
        // destruction without finishing, and the flag makes that repeat a no-op.
        if (isFinishing()) {
            release();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.print("PinballGame", "onDestroy");
        release();
        unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Steps in order: stop foreground callbacks, mark released so showResult ignores later
     * results, release sounds and the popup, destroy the video surface, send RoomLeaveReq, and
     * release the music player.
     */
    public void release() {
        if (!released) {
            ForegroundObserver.getInstance().removeListener(foregroundListener);
            released = true;
            SoundManager.getInstance().release();

            if (resultDialog != null) resultDialog.release();

            mBinding.liveSurfaceView.onDestroy();

            if (presenter != null) presenter.leaveRoom();

            if (musicPlayer != null) {
                musicPlayer.release();
            }
        }
    }
}
