/*
 * Runs a live room screen in which the user watches, or plays, a remote machine through front and
 * right camera streams, with chat danmaku, catch-result dialogs, a box progress meter and moves to
 * hidden rooms. initView builds the ViewHolder, registers for bus events and places the detail
 * fragment. setViewData then wires the listeners, has the presenter enter the room and starts the
 * video. After that, callbacks from the presenter (LiveView methods), the stream player
 * (mediaCallBack) and GameStateManager (gameStatusListener) drive the UI. exitRoom does the
 * teardown for all of these once, guarded by isPreDestroyed, whichever path reaches it first.
 */
package com.cymevio.claw.ui.live.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.socket.core.SocketCenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quararen.base.lifecycle.ForegroundObserver;
import com.cymevio.claw.widget.dialog.DialogBuilder;
import com.quararen.http.HttpCallback;
import com.quararen.player.CameraPosition;
import com.quararen.player.LiveSurfaceView;
import com.quararen.player.PlayerCallback;
import com.quararen.player.StreamPlayer;
import com.quararen.player.StreamSource;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.quararen.util.Logger;
import com.quararen.util.ScreenUtils;
import com.quararen.util.StatusBarUtils;
import com.quararen.util.TimeUtil;
import com.umeng.socialize.UMShareListener;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.base.event.EventNetworkChange;
import com.gallania.base.mta.event.EventRoomPv;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.api.ServerTimeApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.data.CountValue;
import com.cymevio.claw.data.DefaultFlag;
import com.cymevio.claw.data.EmptyEvent;
import com.cymevio.claw.data.EmptyNotice;
import com.cymevio.claw.data.StartComputerGameEvent;
import com.cymevio.claw.data.IntHolder;
import com.cymevio.claw.data.IntValue;
import com.cymevio.claw.data.ValueWrapper;
import com.cymevio.claw.models.DanmakuModel;
import com.cymevio.claw.models.active.BoxPrizeBean;
import com.cymevio.claw.models.config.RoomMsg;
import com.cymevio.claw.models.core.MusicBean;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.share.ShareHelper;
import com.cymevio.claw.share.ShareReporter;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GamePhase;
import com.cymevio.claw.state.ReadyState;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.dialog.ResultDialog;
import com.cymevio.claw.ui.dialog.UserCardDialog;
import com.cymevio.claw.ui.dialog.result.CatchResultChristmasViewerDialog;
import com.cymevio.claw.ui.live.BackgroundMusic;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.GameStateManager.GameStateListener;
import com.cymevio.claw.ui.live.LiveItem;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.MusicDownloader;
import com.cymevio.claw.ui.live.SlideTouchListener;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.ui.live.base.bottom.BaseLiveBottomView;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;
import com.cymevio.claw.ui.live.base.operate.BaseGameOperateView;
import com.cymevio.claw.ui.live.base.playercard.BasePlayerCardView;
import com.cymevio.claw.ui.live.base.viewer.BaseTopViewerView;
import com.cymevio.claw.ui.live.giftrain.CatchResultCache;
import com.cymevio.claw.ui.live.giftrain.ChangeFloorActivity;
import com.cymevio.claw.ui.live.giftrain.GiftRainController;
import com.cymevio.claw.ui.live.video.MediaPlayerHelper;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.ImAlertHelper;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.cymevio.claw.utils.LogoutUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.UserConverter;
import com.cymevio.claw.utils.WeekRoomEventBus;
import com.cymevio.claw.utils.events.BoolBox;
import com.cymevio.claw.utils.events.IntBox;
import com.cymevio.claw.utils.events.UserHolder;
import com.cymevio.claw.utils.gradient.LevelChangeQueue;
import com.cymevio.claw.utils.gradient.LevelUpgradeManager;
import com.cymevio.claw.utils.guide.GuideHelper;
import com.cymevio.claw.widget.CountdownView;
import com.cymevio.claw.widget.PageSwitchLayout;
import com.cymevio.claw.widget.RedPacketProgressView;
import com.cymevio.claw.widget.danma.SimpleDanmakuView;
import com.cymevio.claw.widget.input.BottomSheetBar;
import com.cymevio.claw.widget.input.HotWordPresenter;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import la.shanggou.live.widget.BubbleView;
import com.cymevio.claw.widget.SwitchCameraButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity for live rooms. Its defaults are layout id 0, a null live type, no hidden room, no
 * doll fragment and an empty entry animation, so a subclass supplies the room-specific parts while
 * this class owns the shared room lifecycle.
 */
public class BaseLiveActivity extends
        BaseMvpActivity<LiveRoomPresenter, ViewDataBinding>
        implements LiveContract.LiveView, LiveItem<BaseLiveActivity.ViewHolder> {

    /**
     * Delay of 3 * 1000 = 3000 ms passed to bottomView.showCatchResult when a catch result is
     * replayed from CatchResultCache in showCacheResult.
     */
    public static final long DELAY_COUNTDOWN_MILLS_CACHE_RESULT = 3 * 1000;
    /**
     * Wait of 5 * 1000 = 5000 ms after a gift-rain prize before updateRichFromServer runs, so the
     * coin and coupon display refreshes after the prize.
     */
    private static final long DELAY_MILLS_OPEN_GIFT_UPDATE_RICH_INFO = 5 * 1000;
    /**
     * Floor value 0 passed to toHideRoom when the current user is moved after playing, either at
     * the end of a gift rain or after a hidden-room result event.
     */
    private static final int TAG_PLAYER_HIDE_ROOM_ID = 0;

    private static final String TAG = BaseLiveActivity.class.getSimpleName();

    /**
     * Assigned from createViewHolder inside initView, so any code that runs before initView sees
     * it unset despite the annotation. exitRoom still checks it for null.
     */
    @NonNull
    protected ViewHolder viewHolder;
    /**
     * Either restored by the tag "dollFragment" from the fragment manager or built through
     * newDollFragment. It can stay null, so every use is guarded.
     */
    private BaseDollFragment dollFragment;
    /**
     * Only created when the box activity is on. Otherwise it stays null and launchGiftRainRocket
     * and exitRoom skip it.
     */
    private GiftRainController giftRainController;
    /**
     * Level-upgrade queue handler. It is suspended in the Confirm phase and resumed in Waiting,
     * when a catch result closes and on showUpgrade.
     */
    private LevelUpgradeManager dialogHelper;

    /**
     * Background music player. It is created in setViewData, started on resume and on foreground,
     * paused on background, and released in onPause when finishing and again in exitRoom.
     */
    protected MediaPlayerHelper musicPlayerHelper;
    //直播区域是否位于第一屏
    private boolean inLiving = true;

    //用于缓冲视频流，达到延迟播放的效果
    private long mStartMills = 0;

    /**
     * Created once in initView if absent and set to null in onDestroy after toggling the guide,
     * which is why the stream callback checks it before showing a guide.
     */
    private GuideHelper highLightManager;
    // 当前摄像头方向
    private CameraPosition camareDirection = CameraPosition.Front;

    private boolean showHotWord;
    /**
     * Makes the maintenance exit dialog appear at most once per activity, even though
     * onRoomUpdated may report an error state many times.
     */
    private boolean exitDialogShown;
    private int mTaskId;

    /*
     * 消息记录变量
     */
    private BottomSheetBar bottomSheetBar;
    /**
     * While true, incoming IM messages do not pop up alerts over the room.
     */
    protected boolean isShowContact = false;

    // 新消息监听
    protected Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            handleIncomingMessages(messages);
        }

        public void handleIncomingMessages(List<IMMessage> messages) {
            if (!isShowContact) {
                ImAlertHelper.showAlertMessages(BaseLiveActivity.this, messages);
            }
        }
    };

    /**
     * Keeps the background music in step with the app moving to or from the foreground. It is
     * added in setViewData and removed in exitRoom.
     */
    private ForegroundObserver.Listener foregroundListener = new ForegroundObserver.Listener() {
        @Override
        public void onBecameForeground() {
            if (musicPlayerHelper != null)
                musicPlayerHelper.start();
        }

        @Override
        public void onBecameBackground() {
            if (musicPlayerHelper != null)
                musicPlayerHelper.pause();
        }
    };

    /**
     * 是否预销毁
     */
    private boolean isPreDestroyed = false;

    /**
     * 是否接收到正面相机开始推流的回调
     */
    volatile boolean frontCamareReady = false;

    volatile boolean rightCamareReady = false;

    /**
     * Receives status from the LiveSurfaceView started in startPlayVideo. Only STREAM_READY and
     * STREAM_ABORTED change anything here.
     */
    private PlayerCallback mediaCallBack = new PlayerCallback() {
        @Override
        public void onStreamReady(StreamSource streamSource, boolean defaultStream, StreamPlayer streamPlayer) {

        }

        @Override
        public void onStatusChanged(int status, boolean isRightCamare) {
            // Callbacks can arrive after the activity is destroyed, and touching its views or
            // opening a dialog then is skipped.
            if (isDestroyed()) {
                return;
            }

            switch (status) {
                // Each camera reports readiness separately. For example, front ready first sets
                // FrontReady. When right follows, RightReady is set and then AllReady, because
                // both flags are now true, and the start button refreshes. A repeated report for a
                // camera that is already ready sets the same state again.
                case PlayerCallback.STREAM_READY:
                    if (isRightCamare) {
                        rightCamareReady = true;
                        GameStateManager.getInstance().setReadyState(ReadyState.RightReady);
                    } else {
                        GameStateManager.getInstance().setReadyState(ReadyState.FrontReady);
                        frontCamareReady = true;
                    }
                    if (frontCamareReady && rightCamareReady) {
                        GameStateManager.getInstance().setReadyState(ReadyState.AllReady);
                        Logger.debug("updateStartBtn:mediaCallBack");
                        viewHolder.bottomView.refreshStartButton();
                    }
                    // Only the front stream removes the blurred loading image: a 300 ms fade to
                    // alpha 0, then GONE, then the showEnterDollAnim hook. Skipped if the image is
                    // already hidden.
                    if (!isRightCamare && viewHolder.loadingImage.getVisibility() == View.VISIBLE) {
                        viewHolder.loadingImage.animate().alpha(0)
                                .setDuration(300)
                                .withEndAction(() -> {
                                            viewHolder.loadingImage.setVisibility(View.GONE);
                                            showEnterDollAnim();
                                        }
                                )
                                .start();
                    }
                    // The right stream slides the switch-camera button back to translationX 0,
                    // undoing the 40 dp push from onNetworkChange. After the slide it shows the
                    // guide for that button when isBindFirstTag holds.
                    if (isRightCamare && viewHolder.switchCameraButton != null) {
                        ViewCompat.animate(viewHolder.switchCameraButton)
                                .translationX(0)
                                .setDuration(300)
                                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(View view) {
                                        super.onAnimationEnd(view);
                                        if (highLightManager != null && AppConfig.getInstance().isBindFirstTag()) {
                                            highLightManager.showGuide(R.id.switch_cameras, R.layout.guide_info_known);
                                        }
                                    }
                                })
                                .start();
                    }
                    break;
                // A stream that aborts offers a restart whose positive action logs the user out.
                // Cancel only closes the dialog and leaves the room as it is.
                case PlayerCallback.STREAM_ABORTED:
                    new DialogBuilder(getActivityContext())
                            .setMessage(
                                    getString(R.string.live_dialog_validation_error_restart)
                            )
                            .setPositiveButton(
                                    getString(R.string.live_dialog_btn_restart_msg),
                                    (di, which) -> {
                                        LogoutUtils.logout();
                                    }
                            )
                            .setNegativeButton(
                                    getString(R.string.cancel),
                                    (di, which) -> {
                                        di.dismiss();
                                    }
                            )
                            .show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStopped() {
        }
    };

    /**
     * Maps game phase, claw state and room updates onto the UI. It is added to GameStateManager in
     * setViewData and removed in exitRoom.
     */
    private GameStateListener gameStatusListener = new GameStateListener() {
        @Override
        public void onGameStatusChanged(GamePhase phase) {
            switch (phase) {
                // Idle and Over restore the viewer layout: music on, controls and countdown
                // hidden, paging unlocked, detail scroll visible and game mode off on the surface.
                // The box meter hides only when the box activity is off.
                case Idle:
                case Over:
                    if (musicPlayerHelper != null)
                        musicPlayerHelper.start();
                    viewHolder.gameOperateView.setVisibility(View.GONE);
                    if (viewHolder.countdownView != null) {
                        viewHolder.countdownView.hide();
                    }
                    viewHolder.pageSwitchLayout.unlockPaging();
                    if (dollFragment != null) {
                        dollFragment.setScrollViewVisibility(View.VISIBLE);
                    }
                    viewHolder.surfaceView.stopGame();
                    if (!AppConfigManager.getInstance().isBoxActive()) {
                        viewHolder.redPacketProgressView.setVisibility(View.GONE);
                    }
                    break;
                // Playing always starts on the front camera, because switchCameraDirection ignores
                // a switch to the current direction. It shows the controls and locks paging so the
                // user cannot swipe away mid-game.
                case Playing:
                    switchCameraDirection(CameraPosition.Front);
                    viewHolder.gameOperateView.setVisibility(View.VISIBLE);
                    if (viewHolder.countdownView != null) {
                        // 30 * 1000 = 30000 ms countdown for the play turn.
                        viewHolder.countdownView.startWithDuration(30 * 1000);
                    }
                    viewHolder.pageSwitchLayout.lockPaging();
                    if (dollFragment != null) {
                        dollFragment.setScrollViewVisibility(View.INVISIBLE);
                    }
                    viewHolder.surfaceView.startGame();
                    if (AppConfigManager.getInstance().isBoxActive()) {
                        viewHolder.redPacketProgressView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Waiting keeps the controls and paging lock, switches the countdown to its
                // waiting-for-result display and lets queued level upgrades resume.
                case Waiting:
                    viewHolder.gameOperateView.setVisibility(View.VISIBLE);
                    if (viewHolder.countdownView != null) {
                        viewHolder.countdownView.showWaitResult();
                    }
                    viewHolder.pageSwitchLayout.lockPaging();
                    if (dollFragment != null) {
                        dollFragment.setScrollViewVisibility(View.INVISIBLE);
                    }
                    if (dialogHelper != null) {
                        dialogHelper.resume();
                    }
                    break;
                // Confirm pauses level-upgrade dialogs first so they do not open over the
                // confirmation, then hides the countdown while keeping paging locked.
                case Confirm:
                    if (dialogHelper != null) {
                        dialogHelper.suspend();
                    }
                    viewHolder.gameOperateView.setVisibility(View.VISIBLE);
                    if (viewHolder.countdownView != null) {
                        viewHolder.countdownView.hide();
                    }
                    viewHolder.pageSwitchLayout.lockPaging();
                    if (dollFragment != null) {
                        dollFragment.setScrollViewVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClawStateChanged(ClawState clawState) {
            switch (clawState) {
                case Idle:
                    viewHolder.gameOperateView.setVisibility(View.GONE);
                    break;
                // On Result the outcome is read back from GameStateManager rather than passed in.
                // showGameViewerResult then drops it for players and for users away from the live
                // page.
                case Result:
                    if (isDestroyed()) {
                        return;
                    }
                    Msg.ClawResult result = GameStateManager.getInstance().getClawResult();
                    showGameViewerResult(result);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRoomUpdated(Room room) {
            // A Replenishment state shows the restocking overlay. Any state value at or below
            // Error shows the maintenance overlay and the one-time exit dialog. Every other state
            // hides the overlay.
            if (room != null) {
                if (room.state == ClawState.Replenishment.getValue()) {
                    viewHolder.replenishmentImage.setImageResource(R.mipmap.ic_replenishment_bg);
                    loadReplenishmentBitmap(true);
                } else if (room.state <= ClawState.Error.getValue()) {
                    viewHolder.replenishmentImage.setImageResource(R.mipmap.pic_maintenance);
                    showExitDialog();
                    loadReplenishmentBitmap(true);
                } else {
                    loadReplenishmentBitmap(false);
                }

                // When the room reports Playing and the operator is known, a danmaku line about
                // that user operating is added.
                if (room.state == ClawState.Playing.getValue()) {
                    if (GameStateManager.getInstance().getCurrentUser() != null) {
                        viewHolder.danmakuView.addDanmaku(DanmakuModel.converOperate(UserConverter.toProto(GameStateManager.getInstance().getCurrentUser())));
                    }
                }
            }
        }
    };

    /**
     * 成功的抓取结果弹窗
     */
    private ResultDialog succeededDialog;
    /**
     * 失败的抓取结果弹窗
     */
    private ResultDialog failedDialog;

    /**
     * Posted 2000 ms after a result dialog appears to close whichever result dialog is still open.
     * exitRoom removes it, and it checks that the activity is alive in case it runs late.
     */
    private Runnable dismissResultTask = () -> {
        if (!isFinishing() && !isDestroyed()) {
            if (succeededDialog != null && succeededDialog.isShowing()) {
                succeededDialog.dismiss();
            }
            if (failedDialog != null && failedDialog.isShowing()) {
                failedDialog.dismiss();
            }
        }
    };

    /**
     * The keep-screen-on flag is added before the parent theme setup runs, so the screen does not
     * sleep while the stream is watched.
     */
    @Override
    protected void invokeTheme() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.invokeTheme();
    }

    public GuideHelper getHighLightManager() {
        return highLightManager;
    }

    public CameraPosition getCameraDirection() {
        return camareDirection;
    }

    /**
     * Builds the view state and registrations. viewHolder must exist before setViewData and the
     * game listener can run.
     */
    @Override
    protected void initView(View parent) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        EventBusTop.getDefault().post(new DefaultFlag(true));
        // With "room_show_delay" of 2000, mStartMills becomes now + 2000 and the root view stays
        // GONE for 2000 ms. A second post then waits 12400 - 2000 = 10400 ms, so rich info and the
        // last result come 12400 ms after this call. Without the extra, neither post happens.
        long delayMills = getIntent().getLongExtra("room_show_delay", 0);
        if (delayMills > 0) {
            mStartMills = System.currentTimeMillis() + delayMills;
            getRootView().setVisibility(View.GONE);
            baseHandler.postDelayed(() -> {
                if (!isDestroyed()) {
                    getRootView().setVisibility(View.VISIBLE);
                    if (!isHideRoom()) {
                        baseHandler.postDelayed(() -> {
                            if (!isDestroyed()) {
                                updateRichFromServer();
                                showLastResult();
                            }
                        }, 12400L - delayMills);
                    }
                }
            }, delayMills);
        }
        setToolbar(null);
        // Everything below reads views through viewHolder, so it has to be created first.
        viewHolder = createViewHolder();
        GameSettings.getCurrent().setAudienceAction(false);
        SocketCenter.getInstance().disconnect();

        // When the box activity is on, the progress meter is shown, the gift-rain controller is
        // created and the bubble animation starts. Otherwise giftRainController stays null.
        if (AppConfigManager.getInstance().isBoxActive()) {
            viewHolder.redPacketProgressView.setVisibility(View.VISIBLE);
            giftRainController = new GiftRainController(this);
            viewHolder.bubbleView.start();
        }

        if (highLightManager == null) {
            highLightManager = new GuideHelper(this);
        }

        // Created on every initView, replacing any earlier instance.
        dialogHelper = new LevelUpgradeManager(this);
        // Registers a one-shot layout pass that sizes the control panel once the video layer has a
        // height.
        suitOperateView();
        initViewListener();

        /** 注册EventBus */
        registerEventBus(this);

        // Must come after the presenter can supply the room, because newDollFragment is called
        // with the room's wawa id and room id.
        setLayoutContainer();

        viewHolder.redPacketProgressView.setOnClickListener(v -> shakeRedPacket());

        // The page-view report waits 1500 ms and only fires if by then the presenter has a room
        // with a wawa, giving the room data time to arrive.
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null &&
                        presenter.getRoom() != null &&
                        presenter.getRoom().wawa != null) {
                    Room room = presenter.getRoom();
                    new EventRoomPv().setRoomId("" + room.id)
                            .setWawaId("" + room.wawa.id)
                            .setWawaName(room.wawa.name)
                            .sendEvent();
                }
            }
        }, 1500);

        // Level-change processing is paused on entry. dialogHelper's resume and suspend calls are
        // what let it run at points that suit the game phase.
        LevelChangeQueue.getInstance().setPaused(true);
        // Chat sent through the bottom sheet comes back through onChatNotify and is drawn as
        // danmaku here.
        bottomSheetBar = BottomSheetBar.create(this, new HotWordPresenter.ChatListener() {
            @Override
            public void onConnectionChanged(boolean connected) {

            }

            @Override
            public void onChatNotify(Msg.ChatNotify chatNotify) {
                viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(chatNotify));
            }
        });
    }

    /**
     * Adds the namer message only when the room's wawa has a non-empty namer. The room is taken
     * from GameStateManager here, not from the presenter.
     */
    private void showNamerDanmaku() {
        if (GameStateManager.getInstance().getRoom().wawa != null
                && !TextUtils.isEmpty(GameStateManager.getInstance().getRoom().wawa.getNamer())) {
            RoomMsg roomMsg = AppConfigManager.getInstance().getRoomMsg();
            if (roomMsg != null) {
                String content = RoomMsg.processContent(roomMsg.getNamer(), 2);
                viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(content));
            } else {
                Logger.error("roomMsg should not be null");
            }
        }
    }

    /**
     * Adds the join announcement from the app's room message config. It only logs when that config
     * is absent.
     */
    private void showJoinDanmaku() {
        RoomMsg roomMsg = AppConfigManager.getInstance().getRoomMsg();
        if (roomMsg != null) {
            String content = RoomMsg.processContent(roomMsg.getJoin(), 0);
            viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(content));
        } else {
            Logger.error("roomMsg should not be null");
        }
    }

    private void showInsteadDanmakuIfNeed() {
        if (presenter.getRoom().wawa != null) {
            if (presenter.getRoom().wawa.isInstead == 1) {
                RoomMsg roomMsg = AppConfigManager.getInstance().getRoomMsg();
                if (roomMsg != null) {
                    String content = RoomMsg.processContent(roomMsg.getInstead(), 1);
                    viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(content));
                } else {
                    Logger.error("roomMsg should not be null");
                }
            }
        }
    }

    /**
     * Wires the interactive parts and starts the room. It relies on initView having created
     * viewHolder and on the presenter already holding the room.
     */
    @Override
    protected void setViewData(Bundle savedInstanceState) {
        viewHolder.topViewerView.setRoomInfo(presenter.getRoom());
        viewHolder.bottomView.setRoomInfo(presenter.getRoom());
        // Swiping on the page clears the overlay in clearScreenView. The recover button is visible
        // exactly while the slide is open, and tapping it resets the slide.
        liveTouchListener = new SlideTouchListener(viewHolder.clearScreenView);
        liveTouchListener.setOnSlideListener(new SlideTouchListener.OnSlideListener() {
            @Override
            public void onSlideOpened() {
                viewHolder.recoverScreenButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSlideClosed() {
                viewHolder.recoverScreenButton.setVisibility(View.GONE);
            }
        });

        viewHolder.pageSwitchLayout.setOnTouchListener(liveTouchListener);
        // System IM notifications are turned off while in the room and IM alerts are shown in-app
        // instead. exitRoom turns notifications back on.
        NIMClient.toggleNotification(false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);

        // A player in an active game must confirm before leaving, because leaving triggers a catch
        // in exitRoom. Everyone else leaves at once, and a viewer outside a game also gets the
        // soft keyboard hidden.
        viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameStateManager.getInstance().isGameActive()) {
                    if (GameStateManager.getInstance().isPlayerMode()) {
                        showQuitConfirmDialog();
                    } else {
                        leaveRoom();
                    }
                } else {
                    hideSoftInputView();
                    leaveRoom();
                }
            }
        });

        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap switches
        // the camera once rather than flipping it back.
        RxView.clicks(viewHolder.switchCameraButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((io.reactivex.functions.Consumer<Object>) ignored -> handleSwitchCameraAction());

        GameStateManager.addListener(gameStatusListener);

        SoundManager.getInstance().init(this);

        // Room entry, the periodic enter schedule and the box progress fetch all go through the
        // presenter. Their results come back through the LiveView methods below.
        presenter.enterRoom(true);
        presenter.scheduleEnter();
        presenter.fetchBoxProgress();

        WeekRoomEventBus.getInstance().bindRoom(GameStateManager.getInstance().getRoomId());

        // playBgMusic, the foreground listener, onResume and the game listener all use this
        // player, and each checks for null except playBgMusic's callbacks and playLocalMusic.
        musicPlayerHelper = new MediaPlayerHelper();

        GameSettings.getCurrent().setCrashRoomId("crash_room_id", GameStateManager.getInstance().getRoomId());

        // The wawa picture is shown blurred in the loading image until the front stream is ready,
        // with a fixed placeholder on load or error.
        if (presenter.getRoom() != null && presenter.getRoom().wawa != null) {
            com.bumptech.glide.Glide.with(getActivityContext())
                    .load(Uri.parse(presenter.getRoom().wawa.getPicUrl()))
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.mipmap.pic_live_finished)
                            .error(R.mipmap.pic_live_finished)
                            .transform(new jp.wasabeef.glide.transformations.BlurTransformation(10, 3)))
                    .into(viewHolder.loadingImage);
        }

        // Video may also be started later from refreshRoomInfo when the room data arrives or
        // changes.
        startPlayVideo(presenter.getRoom());

        SwitchManager.getInstance().loadSwitch();

        handleAudioPush();

        ForegroundObserver.getInstance().addListener(foregroundListener);
    }

    /**
     * Replays a stored result only when the screen was opened back from the floor-change screen,
     * marked by "hide_from" equal to HIDE_FROM_CODE, and only in a non-hidden room.
     */
    private void showLastResult() {
        boolean showGiftRainRunning = getIntent().getIntExtra("hide_from", 0) == ChangeFloorActivity.HIDE_FROM_CODE;
        if (showGiftRainRunning && presenter.getRoom() != null && !isHideRoom()) {
            showCacheResult();
            viewHolder.gameOperateView.setVisibility(View.GONE);
        }
    }

    /**
     * A stored catch result takes priority and is shown through the bottom view with the 3000 ms
     * countdown. Otherwise a stored claw result goes through the viewer result path.
     */
    private void showCacheResult() {
        CatchResultCache.PendingResult pendingResult = CatchResultCache.getInstance().takeResult(presenter.getRoom().id);
        if (pendingResult != null) {
            if (pendingResult.catchResult != null) {
                viewHolder.bottomView.showCatchResult(pendingResult.catchResult, DELAY_COUNTDOWN_MILLS_CACHE_RESULT);
            } else if (pendingResult.clawResult != null) {
                showGameViewerResult(pendingResult.clawResult);
            }
        }
    }

    /**
     * Returns 0, so the layout is left to the rest of the activity hierarchy or a subclass.
     */
    @Override
    public int requestLayoutId() {
        return 0;
    }

    /**
     * Looks up every view by id. coordinatorLayout is not assigned here and stays null.
     */
    @Override
    public ViewHolder createViewHolder() {
        ViewHolder holder = new ViewHolder();
        holder.pageSwitchLayout = findViewById(R.id.frame);
        holder.videoLayer = findViewById(R.id.video_layer);
        holder.surfaceView = findViewById(R.id.live_surface_view);
        holder.loadingImage = findViewById(R.id.live_loading_view);
        holder.replenishmentImage = findViewById(R.id.img_replenishment);
        holder.clearScreenView = findViewById(R.id.clear_screen_view);
        holder.topViewerView = findViewById(R.id.viewer_view);
        holder.playerCardView = findViewById(R.id.player_cardview);
        holder.danmakuView = findViewById(R.id.live_simpleDanmakuView);
        holder.redPacketProgressView = findViewById(R.id.red_packet_progress_view);
        holder.bubbleView = findViewById(R.id.bubbleView);
        holder.openBoxProgressToast = findViewById(R.id.open_box_progress_toast_view);
        holder.countdownView = findViewById(R.id.countdown_view);
        holder.closeButton = findViewById(R.id.btn_close);
        holder.recoverScreenButton = findViewById(R.id.btn_recover_screen);
        holder.switchCameraButton = findViewById(R.id.switch_cameras);
        holder.bottomView = findViewById(R.id.lv_bottom_view);
        holder.frameContainerLayout = findViewById(R.id.frame_container_layout);
        holder.gameOperateView = findViewById(R.id.game_operate_view);

        return holder;
    }

    /**
     * Returns null, which toHideRoom treats as not SecondFloor, so the base room allows
     * hidden-room moves.
     */
    @Override
    public LiveType requestLiveType() {
        return null;
    }

    @Override
    public boolean isHideRoom() {
        return false;
    }

    private boolean playerToHideRoom() {
        return this.toHideRoom(TAG_PLAYER_HIDE_ROOM_ID);
    }

    /**
     * Returns true only after opening ChangeFloorActivity for the given floor and room. It returns
     * false when destroyed, on a SecondFloor room or with no room, and refreshRoomInfo then plays
     * the video instead.
     */
    private boolean toHideRoom(int floor) {
        if (!isDestroyed() && requestLiveType() != LiveType.SecondFloor) {
            final Room mRoom = presenter.getRoom();
            if (mRoom == null) {
                return false;
            } else {
                ChangeFloorActivity.enterHideRoom(this, floor, mRoom.id);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the progress hint text and shakes the meter. It is used on tap and when progress
     * reaches 100.
     */
    private void shakeRedPacket() {
        if (!isDestroyed() && viewHolder.redPacketProgressView != null) {
            viewHolder.redPacketProgressView.showHint(viewHolder.openBoxProgressToast);
            viewHolder.redPacketProgressView.startShakeAnimation();
        }
    }

    /**
     * Runs the gift rain over the video layer's current size. onStart records whether this user is
     * playing, clears the meter and marks a pending result. onRainBegin shows the meter again,
     * onPrize refreshes coins later, and onRainEnd moves a player to the hidden room.
     */
    @Deprecated
    private void launchGiftRainRocket(int boxId, @NonNull List<Msg.BoxInfo> boxes) {
        if (giftRainController != null) {
            giftRainController.start(boxId,
                    boxes,
                    viewHolder.videoLayer.getWidth(),
                    viewHolder.videoLayer.getHeight(),
                    new GiftRainController.GiftRainListener() {
                        @Override
                        public void onStart() {
                            // Only updated while false, so a user who was playing at any start
                            // stays marked until onRainEnd clears the flag.
                            if (!mIsPlayer) {
                                mIsPlayer = GameStateManager.getInstance().isPlayerMode();
                            }
                            viewHolder.redPacketProgressView.setVisibility(View.INVISIBLE);
                            viewHolder.redPacketProgressView.setProgress(0);
                            if (presenter.getRoom() != null) {
                                CatchResultCache.getInstance().markPending(presenter.getRoom().id);
                            }
                        }

                        @Override
                        public void onRainBegin() {
                            viewHolder.redPacketProgressView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPrize(BoxPrizeBean box) {
                            baseHandler.postDelayed(() -> updateRichFromServer(), DELAY_MILLS_OPEN_GIFT_UPDATE_RICH_INFO);
                        }

                        @Override
                        public void onRainEnd() {
                            if (mIsPlayer) {
                                mIsPlayer = false;
                                playerToHideRoom();
                            }
                        }
                    });
        }
    }

    /**
     * 将操作按钮移动到合适的位置上
     */
    protected void suitOperateView() {
        // The listener removes itself on the first layout, so the sizing runs once. For a 1920 px
        // screen, a 1080 px video and a 60 px status bar, 780 px are left. A 900 px panel exceeds
        // 858 and is scaled to 0.9 and moved down 126 px. A 600 px panel is below 702 and is
        // scaled to 1.1. Sizes in between stay as they are.
        viewHolder.videoLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewHolder == null) return;
                viewHolder.videoLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoHeight = viewHolder.videoLayer.getHeight();
                int totalHeight = ScreenUtils.getScreenHeight();
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivityContext(), false);
                int leftHeight = totalHeight - videoHeight - statusBarHeight;
                int operateHeight = getResources().getDimensionPixelSize(R.dimen.game_room_operate_height);
                if (operateHeight > leftHeight * 1.1f) {
                    viewHolder.gameOperateView.setScaleX(0.9f);
                    viewHolder.gameOperateView.setScaleY(0.9f);
                    viewHolder.gameOperateView.setTranslationY(operateHeight * 0.14f);
                } else if (operateHeight < leftHeight * 0.9f) {
                    viewHolder.gameOperateView.setScaleX(1.1f);
                    viewHolder.gameOperateView.setScaleY(1.1f);
                }
            }
        });
    }

    private void initViewListener() {
        // Page 1 is the detail page. Arriving there locks paging, marks the user as away from the
        // live area and posts the room id in an IntBox. Returning to page 0 unlocks paging.
        viewHolder.pageSwitchLayout.setSwitchCallback(new PageSwitchLayout.SwitchCallback() {
            @Override
            public void onPageSwitched(PageSwitchLayout pageSwitchLayout, boolean isPage1) {
                if (isPage1) {
                    viewHolder.pageSwitchLayout.lockPaging();
                    inLiving = false;
                    EventBusTop.getDefault().post(new IntBox(GameStateManager.getInstance().getRoomId()));
                } else {
                    viewHolder.pageSwitchLayout.unlockPaging();
                    inLiving = true;
                }
            }
        });

        // Share first fetches server time, then opens the panel. Chat opens the bottom sheet if it
        // was created.
        viewHolder.bottomView.setSwitchCallbackEnable(new BaseLiveBottomView.BottomActionListener() {
            @Override
            public void onShareClicked() {
                doShare();
            }

            @Override
            public void onChatClicked() {
                if (bottomSheetBar != null) {
                    bottomSheetBar.show();
                }
            }

        });

        // A shown catch result reloads the player card avatar with 1 for success and 2 for
        // failure, the same values showGameViewerResult uses. Closing the result resumes level
        // upgrades.
        viewHolder.bottomView.setGameResultListener(new BaseLiveBottomView.GameResultListener() {
            @Override
            public void onCatchResultShown(boolean success) {
                int size = success ? 1 : 2;
                viewHolder.playerCardView.loadAvatar(size);
            }

            @Override
            public void onResultClosed() {
                if (dialogHelper != null) {
                    dialogHelper.resume();
                }
            }
        });

        viewHolder.recoverScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveTouchListener != null) {
                    liveTouchListener.resetPosition();
                }
            }
        });
    }

    /**
     * Stores the fetched rich info in the session even if the activity has gone, but only
     * refreshes the coin and coupon view while the activity is alive.
     */
    private void updateRichFromServer() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich o) {
                saveRich(o);
            }

            private void saveRich(Rich rich) {
                UserSession.saveRich(rich);
                if (!isFinishing() && !isDestroyed()) {
                    viewHolder.bottomView.refreshCoinsAndCoupons();
                }
            }
        });
    }

    /**
     * Server time arrives as text and is trimmed and parsed to seconds. If parsing fails, no share
     * panel appears. On a request error, device time in seconds (millis / 1000) is used instead.
     */
    private void doShare() {
        ServerTimeApi.getServerTime(new HttpCallback<String>() {
            @Override
            public void onSuccess(String o) {
                showTime(o);
            }

            private void showTime(String time) {
                try {
                    showSharePanel(Long.valueOf(time.trim()));
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showSharePanel(System.currentTimeMillis() / 1000);
            }
        });
    }

    /**
     * The delay is mStartMills minus now. If initView set mStartMills to now + 2000 and this runs
     * 500 ms later, playback is posted 1500 ms ahead. With mStartMills at 0 the value is negative
     * and playback starts immediately. The "hide_player" extra is passed to the surface.
     */
    private void startPlayVideo(final Room room) {
        if (room == null) {
            return;
        }
        long lagMills = mStartMills - System.currentTimeMillis();
        Runnable runnable = () -> {
            if (!isDestroyed() && viewHolder.surfaceView != null) {
                viewHolder.surfaceView.play(
                        room,
                        getIntent().getBooleanExtra("hide_player", false),
                        mediaCallBack
                );
            }
        };
        if (lagMills > 0) {
            baseHandler.postDelayed(runnable, lagMills);
        } else {
            runnable.run();
        }
    }

    /**
     * 切换相机
     */
    private void handleSwitchCameraAction() {
        if (!GameStateManager.getInstance().isPlayerMode()) {
            GameSettings.getCurrent().setAudienceAction(true);
        }

        CameraPosition position;
        if (camareDirection == CameraPosition.Front) {
            position = CameraPosition.Right;
        } else {
            position = CameraPosition.Front;
        }

        if (GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()) {
            presenter.sendHeartbeat(position);
        }
        switchCameraDirection(position);
    }

    /**
     * 录音使用弹窗
     */
    private void handleAudioPush() {
        AsyncUtils.runInBackground(() -> {
            final int showCount = GameSettings.getCurrent().getVoicePushShowCount();
            final long lastShowTime = GameSettings.getCurrent().getVoicePushShowTime();
            final long now = System.currentTimeMillis() / 1000;
            if (AppConfigManager.getInstance().isAudioEnabled() && showCount <= 2) {
                // Times are stored in seconds and multiplied by 1000 for Date. A stored time of 0
                // means nothing has been recorded yet.
                if (lastShowTime == 0 || !TimeUtil.isSameDay(new java.util.Date(lastShowTime * 1000), new java.util.Date(now * 1000))) {
                    if (lastShowTime == 0 || !GameSettings.getCurrent().isVoicePush()) {
                        GameSettings.getCurrent().setVoicePushShowTime(now);
                        GameSettings.getCurrent().setVoicePushShowCount(showCount + 1);
                    }
                }
            }
        });
    }

    /**
     * Called by the presenter with fresh room data. It adds the announcement danmaku, updates the
     * bottom view, starts music and then either moves to the hidden room or plays the video.
     */
    @Override
    public void refreshRoomInfo(Room room) {
        if (isFinishing() || isDestroyed() || room == null) {
            return;
        }
        if (bottomSheetBar != null) {
            bottomSheetBar.setRoomId(room.id);
        }
        /*
         * 公告，加入弹幕
         */
        showJoinDanmaku();
        /*
         * 代抓，加入弹幕
         */
        showInsteadDanmakuIfNeed();
        /*
         * 主播留言,加入弹幕
         */
        showNamerDanmaku();

        viewHolder.bottomView.setRoomInfo(presenter.getRoom());

        playBgMusic();
        // The hidden room field is parsed as a floor number. If the move succeeds, the video here
        // is not started. If the move is refused, the video plays. A non-numeric value falls
        // through to play. Arriving from the floor-change screen skips the move.
        if (room.hideRoom != null) {
            boolean showGiftRainRunning = getIntent().getIntExtra("hide_from", 0) == ChangeFloorActivity.HIDE_FROM_CODE;
            if (!showGiftRainRunning) {
                try {
                    final int floor = Integer.parseInt(room.hideRoom);
                    if (!toHideRoom(floor)) {
                        startPlayVideo(room);
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        startPlayVideo(room);
    }

    /**
     * Does nothing when the position is unchanged. When only the right stream is ready, the
     * loading image is hidden while the right camera is shown and brought back for the front
     * camera, whose stream has not started yet.
     */
    public void switchCameraDirection(CameraPosition position) {
        if (camareDirection != position) {
            SoundManager.getInstance().play(SoundManager.SoundEffect.SwitchCamare);
            camareDirection = position;
            viewHolder.gameOperateView.setCameraPosition(camareDirection);
            viewHolder.surfaceView.setCameraPosition(camareDirection);
            if (!frontCamareReady && rightCamareReady) {
                if (camareDirection == CameraPosition.Right) {
                    viewHolder.loadingImage.setVisibility(View.GONE);
                } else {
                    viewHolder.loadingImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 开启背景音乐
     */
    private void playBgMusic() {
        if (GameSettings.getCurrent().isBgMusicOpen()) {
            if (presenter.getRoom() == null
                    || presenter.getRoom().wawa == null
                    || presenter.getRoom().wawa.musics == null
                    || presenter.getRoom().wawa.musics.isEmpty()) {
                playLocalMusic();
            } else {
                MusicBean musicBean = presenter.getRoom().wawa.musics.get(0);
                MusicDownloader.getInstance().download(musicBean, new MusicDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String path) {
                        if (!isFinishing()) {
                            musicPlayerHelper.setFileDataSource(new File(path));
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            playLocalMusic();
                        }
                    }
                });
            }
        }
    }

    /**
     * Picks the bundled track by the wawa's level, or index 1 when the room has no wawa.
     */
    private void playLocalMusic() {
        musicPlayerHelper.setAssetDataSource(getAssets(),
                BackgroundMusic.fromIndex(presenter.getRoom().wawa == null ? 1 : presenter.getRoom().wawa.level)
                        .getFileName());
    }

    /**
     * Reuses a fragment already registered under "dollFragment", as after recreation, so a second
     * copy is not added. Otherwise it places a new one in frame_container_layout, if the subclass
     * supplies one.
     */
    protected void setLayoutContainer() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("dollFragment");
        if (fragment instanceof BaseDollFragment) {
            dollFragment = (BaseDollFragment) fragment;
        }

        if (dollFragment == null) {
            dollFragment = newDollFragment(presenter.getRoomWawaId(), presenter.getRoom().id);
            if (dollFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container_layout, dollFragment, "dollFragment");
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * 创建娃娃详情Fragment，由子类实现
     */
    protected BaseDollFragment newDollFragment(int wawaId, int roomId) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicPlayerHelper != null) {
            musicPlayerHelper.start();
        }
        // Volume keys control the music stream while the room is in front. onPause restores the
        // default stream type.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        // Released here only when the activity is finishing. A pause that is not followed by
        // finishing keeps the player for onResume.
        if (isFinishing() && musicPlayerHelper != null) {
            musicPlayerHelper.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Covers finish calls that bypass leaveRoom. isPreDestroyed keeps the cleanup from running
        // twice.
        if (isFinishing()) {
            exitRoom();
        }
    }

    /**
     * Cleanup runs before finish so the catch, presenter exit and listener removal happen while
     * the activity is still intact.
     */
    protected void leaveRoom() {
        exitRoom();
        finish();
    }

    /***
     * 退出房间清理各个控制器的数据
     */
    public void exitRoom() {
        Logger.debug("EZSDK", getClass().getSimpleName() + " exitRoom isPreDestroyed：" + isPreDestroyed);
        if (!isPreDestroyed) {
            isPreDestroyed = true;
            if (GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()) {
                GameStateManager.getInstance().sendCatch();
            }
            if (viewHolder != null) {
                viewHolder.surfaceView.onDestroy();
            }
            if (presenter != null) {
                presenter.exitRoom();
                presenter.cleanup();
            }
            if (musicPlayerHelper != null) {
                musicPlayerHelper.release();
            }

            GameStateManager.removeListener(gameStatusListener);
            SoundManager.getInstance().release();
            WeekRoomEventBus.getInstance().unbind();
            if (dismissResultTask != null) {
                AsyncUtils.removeCallbacks(dismissResultTask);
            }
            if (giftRainController != null) {
                giftRainController.stop();
            }
            unregisterEventBus(this);
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
            NIMClient.toggleNotification(true);
            ForegroundObserver.getInstance().removeListener(foregroundListener);
        }
    }

    /**
     * Runs after exitRoom has usually done the room cleanup. It only turns off the guide, posts
     * DefaultFlag false to match the true posted in initView, and releases the share manager.
     */
    @Override
    protected void onDestroy() {
        Logger.debug("EZSDK", getClass().getSimpleName() + " onDestroy");
        if (highLightManager != null) {
            highLightManager.toggleGuide();
            highLightManager = null;
        }
        EventBusTop.getDefault().post(new DefaultFlag(false));
        ShareManager.INSTANCE.release(this);
        super.onDestroy();
    }

    /**
     * Brings the live area back to the top, unlocks paging and presses start through the bottom
     * view, when all three views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartComputerGameEvent empty) {
        if (viewHolder != null
                && viewHolder.pageSwitchLayout != null
                && viewHolder.bottomView != null) {
            viewHolder.pageSwitchLayout.scrollToTop();
            viewHolder.pageSwitchLayout.unlockPaging();
            viewHolder.bottomView.onStartClick();
        }
    }

    /**
     * When the posted value matches this room's id, a stored result is shown. Events for other
     * rooms are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolder containerBox) {
        if (getPresenter().getRoom() == null) return;
        if (containerBox.value == getPresenter().getRoom().id) {
            showCacheResult();
        }
    }

    /**
     * Drops empty notices, notices without a user and the current user's own messages. The rest
     * become danmaku.
     */
    @Override
    public void sendChatNotify(Msg.ChatNotify chatNotify) {
        if (chatNotify == null
                || chatNotify.getUser() == null
                || chatNotify.getUser().getUid() == UserSession.getUid()) {
            return;
        }
        viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(chatNotify));
    }

    @Override
    public void showDanmuNotice(Msg.GrantNotify grantNotify) {
        if (presenter != null) {
            viewHolder.danmakuView.addNotice(grantNotify);
        }
    }

    /**
     * Server-driven camera switch: 1 means front and any other value means right. It is ignored
     * for an active player and after a viewer has switched by hand in this session.
     */
    @Override
    public void switchCamera(int camera) {
        //如果是上机状态或playMode的观众模式，则不允许切换
        if (GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()) {
            return;
        }
        if (GameSettings.getCurrent().isAudienceAction()) {
            return;
        }
        viewHolder.switchCameraButton.reset();
        switchCameraDirection(camera == 1 ? CameraPosition.Front : CameraPosition.Right);
    }

    /**
     * Ignored once destroyed or when the box list is missing. Otherwise it starts the gift rain.
     */
    @Override
    @Deprecated
    public void openBox(@NonNull Msg.OpenBoxNotify notifyInfo) {
        if (isDestroyed() || notifyInfo.getBoxInfoList() == null) {
            return;
        }
        launchGiftRainRocket(notifyInfo.getBoxId(), notifyInfo.getBoxInfoList());
    }

    /**
     * Marks this room's result as pending. If the current user started the hidden-room game, the
     * move waits for the IntValue event carrying this room id.
     */
    @Override
    public void hideRoomStart(@NonNull Msg.HideRoomStart start) {
        if (isDestroyed()) {
            return;
        }
        CatchResultCache.getInstance().markResultPending(presenter.getRoom().id);
        if (UserSession.getUid() == start.getUid()) {
            mIsWaitResultToHideRoom = true;
        }
    }

    /**
     * Set when a gift rain starts while this user is playing, and cleared at rain end when the
     * user is moved.
     */
    private boolean mIsPlayer;
    /**
     * Set by hideRoomStart for the starting user and cleared when the matching IntValue event
     * moves that user.
     */
    private boolean mIsWaitResultToHideRoom;

    @Override
    public void onHideRoomGame(Msg.HideRoomGame game) {

    }

    /**
     * Only viewers follow a join notice. A null notice or a target of 0 is ignored, and the target
     * id is passed to toHideRoom as the floor.
     */
    @Override
    public void onHideRoomJoin(Msg.HideRoomJoin join) {
        if (!GameStateManager.getInstance().isPlayerMode()) {
            if (join == null || join.getGotoRoomId() == 0) {
                return;
            }
            toHideRoom(join.getGotoRoomId());
        }
    }

    @Override
    public void onHideRoomResult(Msg.HideRoomResult result) {

    }

    @Override
    public void onHideRoomTimeOut(Msg.HideRoomTimeOut timeOut) {

    }

    /**
     * Updates the meter. Any value of 100 or more also shakes it, so a full meter is noticed.
     */
    @Override
    public void updateBoxProgress(int percent) {
        if (isDestroyed()) {
            return;
        }
        viewHolder.redPacketProgressView.setProgress(percent);
        if (percent >= 100) {
            shakeRedPacket();
        }
    }

    @Override
    public void showUpgrade(Msg.LevelChange levelChange) {
        if (dialogHelper != null) {
            dialogHelper.resume();
        }
    }

    /**
     * An open web view in the bottom view takes the back press first. Otherwise back behaves like
     * the close button: a playing user must confirm and anyone else leaves.
     */
    @Override
    public void onBackPressed() {
        if (viewHolder.bottomView.removeWebView()) {
            return;
        }
        if (GameStateManager.getInstance().isGameActive()) {
            if (!GameStateManager.getInstance().isPlayerMode()) {
                leaveRoom();
            } else {
                showQuitConfirmDialog();
            }
        } else {
            leaveRoom();
        }
    }

    /**
     * Down events take the normal dispatch, including any overrides above this class. Later events
     * in a gesture go straight to the window, falling back to onTouchEvent when nothing consumed
     * them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.dispatchTouchEvent(ev);
            default:
                if (getWindow().superDispatchTouchEvent(ev)) {
                    return true;
                }
                return super.onTouchEvent(ev);

        }
    }

    /**
     * Confirming leaves through leaveRoom, so exitRoom sends the catch for the active game.
     */
    private void showQuitConfirmDialog() {
        new DialogBuilder(this)
                .setMessage(
                        getString(R.string.live_dialog_exit_room_msg)
                )
                .setPositiveButton(
                        getString(R.string.live_dialog_exit_btn_msg),
                        (di, which) -> {
                            di.dismiss();
                            leaveRoom();
                        }
                )
                .setNegativeButton(
                        getString(R.string.cancel),
                        (di, which) -> di.dismiss()
                )
                .show();
    }

    /**
     * 页面在前台的时候才显示结果
     *
     * @param result
     */
    private void showGameViewerResult(Msg.ClawResult result) {
        if (!inLiving || result == null) {
            return;
        }
        //如果是玩家则直接返回
        if (GameStateManager.getInstance().isPlayerMode()) {
            return;
        }
        // Returns true when the cache keeps the result for this room, as while a hidden-room game
        // is pending. showCacheResult shows it later.
        if (presenter.getRoom() != null && CatchResultCache.getInstance().submitClawResult(presenter.getRoom().id, result)) {
            return;
        }
        // Status 1 shows the failure dialog and status 2 the success dialog. Any other status
        // shows nothing.
        if (result.getStatus() == 1) {
            viewHolder.playerCardView.loadAvatar(2);
            // Result dialogs are built once and reused. The festive failure variant is chosen only
            // on first creation, from the presenter and config flags at that moment.
            if (failedDialog == null) {
                if (presenter.isChristmasOpen()
                        && AppConfigManager.getInstance().isChristmasActive()) {
                    failedDialog = ResultDialog.createFailureWithTip(this);
                } else {
                    failedDialog = ResultDialog.createFailure(this);
                }
            }
            // Shown only if not already on screen, with a 2000 ms auto-dismiss via
            // dismissResultTask.
            if (!failedDialog.isShowing()) {
                failedDialog.show();
                AsyncUtils.postDelayed(dismissResultTask, 2000);
            }
            if (GameStateManager.getInstance().getCurrentUser() != null) {
                viewHolder.danmakuView.addDanmaku(DanmakuModel.converFailure(UserConverter.toProto(GameStateManager.getInstance().getCurrentUser())));
            }
        } else if (result.getStatus() == 2) {
            viewHolder.playerCardView.loadAvatar(1);
            // During the festive event in an event room, the success view starts from the room
            // wawa's picture and name. When the result carries a wawa picture, that picture, name
            // and the result user's nickname replace them.
            if (AppConfigManager.getInstance().isChristmasActive()
                    && presenter.getRoom() != null
                    && presenter.getRoom().isChristmas > 0) {
                String catchImageUrl = presenter.getRoom().wawa.getPicUrl();
                String userNickName = "";
                String catchTitle = presenter.getRoom().wawa.getName();
                if (result.getWawa() != null && result.getWawa().getPic() != null) {
                    catchImageUrl = UrlUtils.resolveImageUrl(result.getWawa().getPic());
                    catchTitle = result.getWawa().getName();
                    if (result.getUser() != null) {
                        userNickName = result.getUser().getNickname();
                    }
                    Log.i("xyz catch", catchImageUrl);
                }


                CatchResultChristmasViewerDialog.show(getSupportFM(),
                        catchImageUrl,
                        catchTitle,
                        userNickName
                );

            } else {
                if (succeededDialog == null) {
                    succeededDialog = ResultDialog.createSuccess(this);
                }
                if (!succeededDialog.isShowing()) {
                    succeededDialog.show();
                    AsyncUtils.postDelayed(dismissResultTask, 2000);
                }
            }
            if (GameStateManager.getInstance().getCurrentUser() != null) {
                viewHolder.danmakuView.addDanmaku(DanmakuModel.converSuccess(UserConverter.toProto(GameStateManager.getInstance().getCurrentUser())));
            }
        }
    }

    /**
     * Tells the user the machine is unavailable. The message differs for players and viewers, it
     * cannot be dismissed by tapping outside, and confirming leaves the room.
     */
    private void showExitDialog() {
        if (isDestroyed() || isFinishing() || exitDialogShown) return;
        exitDialogShown = true;
        ConfirmDialog exitRoomDialog = DialogHelper.createConfirmDialog(this,
                GameStateManager.getInstance().isPlayerMode() ? getString(R.string.live_game_player_error_tips)
                        : getString(R.string.live_game_error_tips),
                null,
                (which, dialog) -> {
                    dialog.dismiss();
                    leaveRoom();
                });
        exitRoomDialog.setCanceledOnTouchOutside(false);
        exitRoomDialog.show();
    }

    /**
     * The overlay image is set by onRoomUpdated. This only toggles it between VISIBLE and GONE.
     */
    private void loadReplenishmentBitmap(boolean isShowReplenishment) {
        viewHolder.replenishmentImage.setVisibility(isShowReplenishment ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a true flag unlocks paging. False leaves the lock as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBox empty) {
        boolean close = empty.flag;
        if (close) {
            viewHolder.pageSwitchLayout.unlockPaging();
        }
    }

    /**
     * Leaves the room fully, cleanup and finish. EmptyEvent below only cleans up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyNotice emptyNotice) {
        if (!isFinishing()) {
            exitRoom();
            finish();
        }
    }

    /**
     * Runs the one-time cleanup but leaves the activity open. onStop later skips the cleanup
     * because isPreDestroyed is already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEvent event) {

        if (!isFinishing()) {
            exitRoom();
        }
    }

    /**
     * Opens a user card for the user carried by the event. Events without a user are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHolder holder) {
        if (holder.user != null) {
            new UserCardDialog(this, holder.user).show();
        }
    }

    /**
     * Delivered on the posting thread, not the main thread. A value of 2 makes the presenter enter
     * the room again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ValueWrapper value) {
        int type = value.value;
        if (type == 2) {
            presenter.enterRoom(true);
        }
    }

    /**
     * Also runs on the posting thread. For a viewer, an id different from the current room opens
     * that room. Players stay put.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CountValue ev) {
        if (ev != null && presenter.getRoom().id != ev.count && !GameStateManager.getInstance().isPlayerMode()) {
            LiveLaunchUtils.switchRoomById(this, ev.count);
        }
    }

    /**
     * On disconnect, the loading image is shown fully opaque and the switch button is pushed 40 dp
     * aside. The STREAM_READY callbacks reverse both when the streams return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(EventNetworkChange networkChange) {
        if (!networkChange.isConnect) {
            if (viewHolder.loadingImage.getVisibility() != View.VISIBLE) {
                viewHolder.loadingImage.setAlpha(1);
                viewHolder.loadingImage.setVisibility(View.VISIBLE);
                viewHolder.switchCameraButton.setTranslationX(DensityUtil.dp2px(40));
            }
        }
    }

    /**
     * Completes the move started in hideRoomStart. Once the result event for this room arrives,
     * the waiting flag is cleared and the user goes to floor 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValue event) {
        if (isDestroyed() || isFinishing()) return;
        if (event.value == presenter.getRoom().id && mIsWaitResultToHideRoom) {
            mIsWaitResultToHideRoom = false;
            toHideRoom(TAG_PLAYER_HIDE_ROOM_ID);
        }
    }

    /**
     * Created in setViewData. The recover button uses it to reset the slide.
     */
    SlideTouchListener liveTouchListener;

    /**
     * Needs a live activity and a room from GameStateManager. Each chosen platform gets a room
     * share built with the timestamp in seconds. Success is reported and toasted, errors toast
     * their message and cancel toasts failure, all on the main thread.
     */
    private void showSharePanel(long currentRequestTimeStamp) {
        if (isDestroyed() || isFinishing()) return;
        if (GameStateManager.getInstance().getRoom() == null) return;
        CommonBottomDialog dialog = new CommonBottomDialog(this, R.style.BottomViewWhiteWithDim);
        ShareBottomView shareBottomView = new ShareBottomView(this);
        shareBottomView.setDescribe(getString(R.string.share_describe));
        dialog.setView(shareBottomView);
        dialog.show();

        shareBottomView.showWithListener(media -> ShareHelper.createRoomShare(
                ShareHelper.toPlatformLabel(media),
                4,
                GameStateManager.getInstance().getRoom(),
                currentRequestTimeStamp
        ), new UMShareListener() {
            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA media) {
            }

            @Override
            public void onResult(com.umeng.socialize.bean.SHARE_MEDIA media) {
                ShareReporter.reportShare(GameStateManager.getInstance().getRoomId());
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(BaseLiveActivity.this, R.string.share_succeed));
            }

            @Override
            public void onError(com.umeng.socialize.bean.SHARE_MEDIA media, Throwable throwable) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(BaseLiveActivity.this, throwable.getMessage()));
            }

            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA media) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(BaseLiveActivity.this, R.string.share_failed));
            }
        });

        dialog.setOnDismissListener(dialogInterface -> {

        });
    }

    /**
     * Signature fits a layout click handler. It toggles the guide overlay if one exists.
     */
    public void clickKnown(View view) {
        if (highLightManager != null) {
            highLightManager.toggleGuide();
        }
    }

    /**
     * Scrolls back to the live area unless the activity is finishing.
     */
    public void switchToTop() {
        if (!isFinishing() && viewHolder.pageSwitchLayout != null) {
            viewHolder.pageSwitchLayout.scrollToTop();
        }
    }

    /**
     * Hook run after the loading image fades out on the first front-stream ready. Empty here.
     */
    protected void showEnterDollAnim() {

    }

    /**
     * Passes results on to the share manager only when data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the room's views, filled once by createViewHolder. Subclasses receive it through the
     * LiveItem type.
     */
    public class ViewHolder {
        public PageSwitchLayout pageSwitchLayout;
        public View videoLayer;
        public LiveSurfaceView surfaceView;
        public ImageView loadingImage;
        public ImageView replenishmentImage;
        public FrameLayout clearScreenView;
        public BaseTopViewerView topViewerView;
        public BasePlayerCardView playerCardView;
        public SimpleDanmakuView danmakuView;
        public RedPacketProgressView redPacketProgressView;
        public BubbleView bubbleView;
        public TextView openBoxProgressToast;
        public CountdownView countdownView;
        public ImageButton closeButton;
        public ImageButton recoverScreenButton;
        public SwitchCameraButton switchCameraButton;
        public BaseLiveBottomView bottomView;
        public FrameLayout frameContainerLayout;
        public BaseGameOperateView gameOperateView;
        /**
         * Not set in createViewHolder, so it is null unless a subclass assigns it.
         */
        public CoordinatorLayout coordinatorLayout;
    }

}
