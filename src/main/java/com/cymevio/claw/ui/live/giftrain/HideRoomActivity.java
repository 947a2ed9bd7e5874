/*
 * Runs the hidden-room screen: it rebuilds a Room from the JSON in the launch intent, plays its
 * live stream at the requested show time, and for players shows an intro GIF before starting the
 * hidden game through the bottom view. Presenter callbacks (onGameStart, onGameTimeout,
 * onGameResult, onRoomCount) update the reward money, the countdown and the camera side, while the
 * GameStateManager listener switches the operate view and the video by game phase. Leaving goes
 * from leaveRoom or the result dialog into settleAndExit, which releases everything once through
 * exitRoom (guarded by preDestroyed) and then navigates once through exitToFloor (guarded by
 * exiting). Delayed steps run on baseHandler and check isDestroyed first, because they can fire
 * after the activity has ended.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braberex.socket.core.SocketCenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.quararen.common.dialog.CommonDialogBuilder;
import com.quararen.http.HttpCallback;
import com.quararen.share.ShareManager;
import com.quararen.util.DensityUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.player.CameraPosition;
import com.quararen.player.PlayerCallback;
import com.quararen.player.StreamPlayer;
import com.quararen.player.StreamSource;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.base.event.EventNetworkChange;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GamePhase;
import com.cymevio.claw.state.ReadyState;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.data.ValueWrapper;
import com.cymevio.claw.databinding.HideRoomBinding;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.dialog.UserCardDialog;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.result.HideRoomResultView;
import com.cymevio.claw.ui.live.BackgroundMusic;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.ui.live.base.bottom.BaseLiveBottomView;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;
import com.cymevio.claw.ui.live.hero.HeroLiveActivity;
import com.cymevio.claw.ui.live.video.RoomVideoController;
import com.cymevio.claw.utils.LogoutUtils;
import com.cymevio.claw.utils.events.UserHolder;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifTextureView;
import pl.droidsonroids.gif.InputSource;

public class HideRoomActivity extends BaseMvpActivity<GiftRainPresenter, HideRoomBinding> implements GiftRainContract.View2{


    /**
     * Used twice: as the time before the guide is dismissed automatically, and, plus 800 ms (7800
     * ms in all), as the delay before an automatic exit when a result arrives before the result
     * dialog is allowed.
     */
    private static final long autoCloseDelay = 7000;

    private HideRoomResultView resultDialog;
    private CameraPosition cameraPosition = CameraPosition.Front;
    private RoomVideoController roomController;
    /**
     * preDestroyed makes exitRoom run once. started makes startIntro run once. canShowResult turns
     * true when the guide appears. hidePlayer is copied from the "hide_player" extra in initView.
     */
    private boolean preDestroyed = false, started, canShowResult, hidePlayer;
    /**
     * Set by leaveRoom for non-players, or by exitToFloor, so the floor screen is dismissed or
     * re-entered at most once even when several exit paths race.
     */
    private volatile boolean exiting;
    private boolean errorDialogShown;
    /**
     * Absolute wall-clock time at which the room becomes visible and playback starts; it stays 0
     * when the launch had no show delay.
     */
    private long showTime = 0;
    private Room room;
    /**
     * Makes onGameResult act on the first result only; later results, or a result after a null
     * one, are ignored.
     */
    private volatile boolean resultHandled = false;
    /**
     * Set by mediaListener when each camera stream reports STREAM_READY; both flags true means the
     * start button can be refreshed.
     */
    volatile boolean frontReady = false;
    volatile boolean rightReady = false;
    /**
     * reward is the money currently shown; hideGameId is read from the intent in startIntro and is
     * sent with leaveHiddenRoom, so it is 0 if the intro has not run yet.
     */
    private int reward, hideGameId;

    /**
     * The room goes across as JSON. "hide_from" records whether the caller is HeroLiveActivity so
     * exitToFloor can re-enter a room with the same type. The showTime argument is a delay in
     * milliseconds, stored as "room_show_delay".
     */
    public static Intent createIntent(Context context, Room room, int roomId, boolean hidePlayer, long showTime) {
        Intent intent = new Intent(context, HideRoomActivity.class);
        final String json = JsonUtil.toJson(room);
        intent.putExtra("room_info", json);
        int from = context instanceof HeroLiveActivity ? ChangeFloorActivity.TYPE_HERO : ChangeFloorActivity.TYPE_NORMAL;
        intent.putExtra("hide_from", from);
        intent.putExtra("below_room_id", roomId);
        intent.putExtra("hide_game_id", room.hideGameId);
        intent.putExtra("hide_player", hidePlayer);
        intent.putExtra("room_show_delay", showTime);
        return intent;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void changeTheme() {
        super.changeTheme();
        // A launch with no show delay switches to LiveActivityNoTrans; a delayed launch keeps the
        // theme chosen by super.changeTheme.
        if(getIntent().getLongExtra("room_show_delay",0)==0) {
            setTheme(R.style.LiveActivityNoTrans);
        }
    }

    @Override
    protected void invokeTheme() {
        // The keep-screen-on flag is added before super.invokeTheme so that it is set while the
        // live stream is watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.invokeTheme();
    }

    @Override
    public int requestLayoutId() {
        return R.layout.activity_hide_room;
    }

    /**
     * Both the guide's click and its auto-dismiss timer call this, so started turns the second
     * call into a no-op. Non-players only set the flag. For players a GIF overlay covers the
     * content for 2880 ms, then it is removed and the game starts; if the content view is not a
     * ViewGroup, the game starts at once.
     */
    private void startIntro(){
        if(isDestroyed() || started) return;
        started = true;
        if(!hidePlayer) return;
        hideGameId = getIntent().getIntExtra("hide_game_id",0);
        if(getContentView() instanceof ViewGroup){
            ViewGroup parent = (ViewGroup) getContentView();
            final GifTextureView textureView = new GifTextureView(this);
            parent.addView(textureView);
            textureView.setInputSource(new InputSource.ResourcesSource(getResources(),R.mipmap.img_red_packet_ready));
            baseHandler.postDelayed(()->{
                if(!isDestroyed()) {
                    parent.removeView(textureView);
                    startHideGame(hideGameId);
                }
            },2880);
        }else {
            startHideGame(hideGameId);
        }
    }

    private void startRoomPlayback(Room room){
        if(room==null) return;
        // With showTime 0 the delay is negative, so play starts now; with showTime = now + 3000
        // the task is posted 3000 ms later, so the stream starts when the hidden root view
        // appears.
        final long delay = showTime - System.currentTimeMillis();
        final Runnable task = ()->{
            if(!isDestroyed() && mBinding.liveSurfaceView!=null)
                mBinding.liveSurfaceView.play(room,getIntent().getBooleanExtra("hide_player",false),mediaListener);
        };
        if(delay>0){
            baseHandler.postDelayed(task,delay);
        }else {
            task.run();
        }
    }

    /**
     * The shown reward is the larger of the current and the result reward, e.g. current 50 and
     * result 30 shows "x 50". Once the guide has appeared, closing the dialog leaves toward the
     * result's goto room, or 0 for a null result. Earlier results schedule an exit to the room
     * below on btnClose's handler.
     */
    @Override
    public void onGameResult(Msg.HideRoomResult result) {
        if(resultHandled) return;
        resultHandled = true;
        if(result!=null){
            reward = Math.max(reward,result.getReward());
        }
        if(canShowResult){
            HideRoomResultView view = new HideRoomResultView();
            view.show(getActivityContext(),"x "+reward,(c)->{
                if(result==null){
                    settleAndExit(0);
                }else {
                    settleAndExit(result.getGotoRoomId());
                }
            });
            resultDialog = view;
        }else if(mBinding.btnClose!=null){
            mBinding.btnClose.postDelayed(()->settleAndExit(0),autoCloseDelay+800);
        }
    }

    @Override
    public void onGameTimeout(Msg.HideRoomTimeOut content) {
        // Restarts the player card countdown with the timeout value the server sent.
        startCountdown(content.getTimeOut());
    }

    @Override
    public void onGameStart(Msg.HideRoomGame content) {
        if(content==null) return;
        setRewardMoney(content.getReward());
        // Result 2 plays a coin flight from the centre of the video layer to the money text, with
        // a sound. The start point is in window coordinates, as flyCoinAnimation expects. The game
        // is started for every non-null message, whatever its result.
        if(content.getResult()==2){
            int[] layerLocation = new int[2];
            mBinding.videoLayer.getLocationInWindow(layerLocation);
            int[] start = {layerLocation[0]+mBinding.videoLayer.getWidth()/2,layerLocation[1]+mBinding.videoLayer.getHeight()/2};
            flyCoinAnimation(mBinding.videoLayer,start,mBinding.viewerView.getMoneyTextView());
            SoundManager.getInstance().play(SoundManager.SoundEffect.ExchangeCoin);
        }
        startHideGame(content.getGameId());
    }

    private void setRewardMoney(int money){
        reward = money;
        mBinding.viewerView.setMoney(reward+"");
    }

    /**
     * Scratch buffer reused by every frame of every coin flight; each update callback writes it
     * and reads it straight away on the main thread, so no array is allocated per frame.
     */
    private final float[] position = new float[2];
    /**
     * Window coordinates are turned into container-local ones by subtracting the container's
     * window location; the target x is moved right by a fifth of the end view's width. Example:
     * container at (0,100) and start (540,400) gives from = (540,300).
     */
    private void flyCoinAnimation(FrameLayout container, int[] start, View end){
        final ImageView coin = new ImageView(getActivityContext());
        coin.setImageResource(R.mipmap.ic_coin);
        container.addView(coin, new FrameLayout.LayoutParams(DensityUtil.dpToPx(30), DensityUtil.dpToPx(30)));
        final int[] location = new int[2];
        container.getLocationInWindow(location);
        final int[] endLocation = new int[2];
        end.getLocationInWindow(endLocation);
        final float fromX = start[0] - location[0];
        final float fromY = start[1] - location[1];
        final float toX = endLocation[0] - location[0] + end.getWidth() / 5;
        final float toY = endLocation[1] - location[1];
        final Path path = new Path();
        path.moveTo(fromX, fromY);
        // The control point equals the start point, so the curve is a straight segment. The
        // animator runs the distance along it from 0 to its length in 500 ms, and getPosTan turns
        // each distance into a point. The coin sits at the container's top-left, so that point is
        // used as its translation.
        path.quadTo(fromX, fromY, toX, toY);
        final PathMeasure measure = new PathMeasure(path, false);
        final ValueAnimator animator = ValueAnimator.ofFloat(0, measure.getLength());
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                measure.getPosTan(value, position, null);//position此时就是中间距离点的坐标值
                coin.setTranslationX(position[0]);
                coin.setTranslationY(position[1]);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the coin at the end keeps repeated flights from piling up views in the
                // video layer.
                container.removeView(coin);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void startHideGame(int hideGameId){
        // Reads the intent flag again instead of hidePlayer, so it works even before initView has
        // copied the flag. The game id must be set before startGame.
        if(getIntent().getBooleanExtra("hide_player",false)) {
            mBinding.lvBottomView.setHideGameId(hideGameId);
            mBinding.lvBottomView.startGame();
        }
    }

    private void startCountdown(int countdown){
        mBinding.playerCardView.startCountdown(countdown);
    }

    /**
     * Players settle through the server via settleAndExit; other users only dismiss the floor
     * screen, once, guarded by exiting.
     */
    protected void leaveRoom(){
        if(resultDialog!=null) resultDialog.dismiss();
        if(hidePlayer){
            settleAndExit(0);
        }else if(!exiting) {
            exiting = true;
            ChangeFloorActivity.dismissAndFinish(getActivityContext());
        }
    }

    /**
     * exitRoom runs first, so presenter, sound and listeners are released before the leave
     * request. exitToFloor runs on both success and error, so a failed request never blocks
     * leaving. A gotoRoomId of 0 means return to the room below.
     */
    private void settleAndExit(int gotoRoomId){
        exitRoom();
        if(resultDialog!=null) resultDialog.dismiss();
        if(room!=null && hidePlayer){
            // Navigation waits for this request, and onError also navigates, so a failed request
            // still leaves the room.
            RoomApi.leaveHiddenRoom(room.id, hideGameId, new HttpCallback<EmptyResponse>() {
                @Override
                public void onSuccess(EmptyResponse response) {
                    exitToFloor(gotoRoomId);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    exitToFloor(gotoRoomId);
                }
            });
        }else {
            exitToFloor(gotoRoomId);
        }
    }

    private void exitToFloor(int gotoRoomId){
        // Only the first call navigates. A gotoRoomId of 0 falls back to "below_room_id"; if that is
        // also 0, the floor screen is just dismissed.
        if(!exiting) {
            exiting = true;
            exitRoom();
            if(gotoRoomId==0) gotoRoomId = getIntent().getIntExtra("below_room_id",0);
            Log.i("xyz hideroom","return roomId "+gotoRoomId);
            if(gotoRoomId==0){
                ChangeFloorActivity.dismissAndFinish(getActivityContext());
            }else {
                ChangeFloorActivity.enterRoom(getActivityContext(),getIntent().getIntExtra("hide_from",0),gotoRoomId);
            }
        }
    }

    @Override
    public boolean isHideRoom() {
        return true;
    }

    /**
     * initView parses the room from the intent and sets hidePlayer before the other steps that
     * read it. When there is a show delay, the root view stays hidden until the delay ends, and
     * showTime is set before startRoomPlayback so that playback waits for the same moment.
     */
    @Override
    protected void initView(View view) {
        setToolbar(null);
        room = JsonUtil.fromJson(getIntent().getStringExtra("room_info"),Room.class);
        mBinding.lvBottomView.setRoomInfo(room);
        mBinding.viewerView.setRoomInfo(room);
        hidePlayer = getIntent().getBooleanExtra("hide_player",false);
        mBinding.gameOperateView.setPlayer(hidePlayer);
        long delay = getIntent().getLongExtra("room_show_delay",0);
        if(delay>0) {
            showTime = System.currentTimeMillis() + delay;
            getRootView().setVisibility(View.GONE);
            baseHandler.postDelayed(()->{
                if(!isDestroyed())
                    getRootView().setVisibility(View.VISIBLE);
            },delay);
        }
        // The guide appears 12400 ms after initView. A click starts the intro, or autoCloseDelay
        // later it starts on its own and the guide closes. Example: with a 2000 ms show delay the
        // room shows at 2000 ms, the guide at 12400 ms and the intro by 19400 ms at the latest.
        baseHandler.postDelayed(()->{
            if(!isDestroyed()) {
                HideRoomGuide guide = new HideRoomGuide(this);
                guide.show((v)->startIntro());
                baseHandler.postDelayed(() -> {
                    startIntro();
                    guide.dismiss();
                }, autoCloseDelay);
                // From here on onGameResult shows the result dialog; results that come earlier use
                // the automatic delayed exit instead.
                canShowResult = true;
            }
        },7000+5400);
        int countdown = room.timeOut;
        // A zero or negative room timeout leaves the countdown unstarted.
        if(countdown>0){
            startCountdown(countdown);
        }
        setRewardMoney(room.reward);
        startRoomPlayback(room);
        // Clears the manual-switch flag, so onRoomCount may switch the camera automatically until
        // the user switches it.
        GameSettings.getCurrent().setAudienceAction(false);
        SocketCenter.getInstance().connect();
        onInitRoom();
        bindGameResult();
        registerEventBus(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Room info from the presenter is set again here, replacing the copy taken from the intent
        // in initView.
        mBinding.viewerView.setRoomInfo(presenter.getRoom());
        mBinding.lvBottomView.setRoomInfo(presenter.getRoom());

        mBinding.btnClose.setOnClickListener((v) -> {
            // While a game is active, players must confirm before leaving; audience members and
            // idle users leave at once.
            if (GameStateManager.getInstance().isGameActive()) {
                if(GameStateManager.getInstance().isPlayerMode()) {
                    showExitConfirm();
                }else {
                    leaveRoom();
                }
            } else {
                hideSoftInputView();
                leaveRoom();
            }

        });

        // Taps on the camera switch are limited to one per 500 ms, so fast taps cannot toggle the
        // side many times.
        RxView.clicks(mBinding.switchCameras).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((event) -> {
            switchCamera();
        });
        GameStateManager.addListener(liveStateListener);
        SoundManager.getInstance().init(this);
        presenter.enterRoom(true);
        presenter.scheduleRejoin();
        // The controller must exist before loadLiveAssets, which loads music into it, and before
        // onResume, which plays it.
        roomController = new RoomVideoController();
        loadLiveAssets();
        GameSettings.getCurrent().setCrashRoomId("crash_room_id", GameStateManager.getInstance().getRoomId()); // 崩溃重连机制ID, 进房间就保存本房间ID
        SwitchManager.getInstance().loadSwitch();
    }

    protected void onInitRoom(){}

    private void bindGameResult() {
        mBinding.lvBottomView.setGameResultListener(new BaseLiveBottomView.GameResultListener() {
            @Override
            public void onCatchResultShown(boolean caught) {
                // Maps caught to state 1 and not caught to state 2 for the player card.
                int state = caught ? 1 : 2;
                mBinding.playerCardView.showResult(state);
            }

            @Override
            public void onResultClosed() {
            }
        });
    }

    /**
     * A manual switch by a non-player sets the audience-action flag, which stops onRoomCount from
     * switching automatically. An active player reports the new side to the presenter. The
     * position toggles between Front and Right.
     */
    private void switchCamera(){
        if(!GameStateManager.getInstance().isPlayerMode()){
            GameSettings.getCurrent().setAudienceAction(true);
        }
        CameraPosition newPosition = cameraPosition==CameraPosition.Front ? CameraPosition.Right : CameraPosition.Front;
        if(GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()){
            presenter.reportForeground(newPosition);
        }
        switchPlayerSide(newPosition);
    }

    private void switchPlayerSide(CameraPosition newPosition){
        // Nothing happens when the position is unchanged. The loading view is changed only when
        // the right stream is ready and the front one is not: Right hides it, Front shows it again
        // because its stream is still loading.
        if(cameraPosition!=newPosition){
            SoundManager.getInstance().play(SoundManager.SoundEffect.SwitchCamare);
            cameraPosition = newPosition;
            mBinding.gameOperateView.switchPlayerSide(cameraPosition);
            mBinding.liveSurfaceView.setCameraPosition(cameraPosition);
            if (frontReady || !rightReady){
                return;
            }

            if (newPosition == CameraPosition.Right){
                mBinding.liveLoadingView.setVisibility(View.GONE);
            }else {
                mBinding.liveLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadLiveAssets(){
        if(GameSettings.getCurrent().isBgMusicOpen()){
            // The music track is picked by the doll's level, with level 1 when the room has no
            // doll; nothing loads when background music is off.
            roomController.load(getAssets(), BackgroundMusic.fromIndex(presenter.getRoom().wawa == null ? 1 : presenter.getRoom().wawa.level).getFileName());
        }
    }

    protected BaseDollFragment createDollFragment(int width, int height) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(roomController != null) {
            roomController.play();
        }
        // While the screen is in front, the volume keys control the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Volume keys go back to the default stream while paused.
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        if(roomController != null){
            roomController.pause();
        }
    }

    /**
     * Runs once, guarded by preDestroyed. It is called from settleAndExit, exitToFloor and
     * onDestroy. An active player's game is ended with sendCatch before the presenter, music
     * controller, state listener, sound manager and event bus are released.
     */
    public void exitRoom() {
        Logger.log("EZSDK",this.getClass().getSimpleName()+" exitRoom isPreDestroyed："+preDestroyed);
        if (!preDestroyed) {
            preDestroyed = true;

            if(GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()) {
                // 游戏过程中发态
                GameStateManager.getInstance().sendCatch();
            }
            if(mBinding!=null)mBinding.liveSurfaceView.getLag();
            if(presenter!=null){
                presenter.exitRoom();
                presenter.release();
            }
            if(roomController!=null) roomController.release();
            GameStateManager.removeListener(liveStateListener);
            SoundManager.getInstance().release();
            unregisterEventBus(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The result dialog is dismissed before release so it does not outlive the window.
        if(resultDialog!=null) resultDialog.dismiss();
        Logger.log("EZSDK",this.getClass().getSimpleName()+" onDestroy");
        exitRoom();
        ShareManager.INSTANCE.unregister(this);
        super.onDestroy();
    }

    /**
     * Stream status callback passed to the surface view's play; only onStatusChanged acts.
     */
    private PlayerCallback mediaListener = new PlayerCallback(){

        @Override
        public void onStopped() {

        }

        @Override
        public void onStreamReady(StreamSource streamSource, boolean frontCamera, StreamPlayer streamPlayer) {

        }

        @Override
        public void onStatusChanged(int status, boolean rightCamera) {
            if (isDestroyed()) return;
            switch (status){
                // Each STREAM_READY marks its camera ready and reports it. When both are ready,
                // AllReady is reported and the start button is refreshed. The front stream fades
                // out the loading view; the right stream slides the switch button back to x 0
                // after onNetworkChange moved it out.
                case PlayerCallback.STREAM_READY:
                    if(rightCamera){
                        rightReady = true;
                        GameStateManager.getInstance().setReadyState(ReadyState.RightReady);
                    }else {
                        GameStateManager.getInstance().setReadyState(ReadyState.FrontReady);
                        frontReady = true;
                    }

                    if (frontReady && rightReady) {
                        GameStateManager.getInstance().setReadyState(ReadyState.AllReady);
                        // 通知游戏可以开始
                        Logger.log("updateStartBtn:mediaCallBack");
                        mBinding.lvBottomView.refreshStartButton();
                    }

                    if (!rightCamera && mBinding.liveLoadingView.getVisibility() == View.VISIBLE) {
                        mBinding.liveLoadingView.animate()
                                .alpha(0)
                                .setDuration(300)
                                .withEndAction(() -> mBinding.liveLoadingView.setVisibility(View.GONE))
                                .start();
                    }

                    if(rightCamera && mBinding.switchCameras != null){
                        ViewCompat.animate(mBinding.switchCameras)
                                .translationX(0)
                                .setDuration(300).setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                super.onAnimationEnd(view);
                            }
                        }).start();
                    }
                    break;

                case PlayerCallback.STREAM_ABORTED:
                    // A stream abort shows a dialog whose restart button logs the user out; cancel
                    // only closes it.
                    CommonDialogBuilder errorDialog = new CommonDialogBuilder(getActivityContext());
                    errorDialog.setMessage(getString(R.string.live_dialog_validation_error_restart))
                            .setPositiveButton(getString(R.string.live_dialog_btn_restart_msg), (dialog, which) -> LogoutUtils.logout())
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                            .show();
                    break;
            }
        }
    };

    /**
     * Idle and Over resume the background music, hide the controls and pause the video. Playing
     * forces the front camera, shows the controls and restarts the video. Confirm and Waiting only
     * show the controls.
     */
    private GameStateManager.GameStateListener liveStateListener = new GameStateManager.GameStateListener() {
        @Override
        public void onGameStatusChanged(GamePhase gamePhase) {
            switch (gamePhase) {
                case Idle:
                    if(roomController != null){
                        roomController.play();
                    }
                    mBinding.gameOperateView.setVisibility(View.GONE);
                    mBinding.liveSurfaceView.pause();
                    break;
                case Playing:
                    switchPlayerSide(CameraPosition.Front);
                    mBinding.gameOperateView.setVisibility(View.VISIBLE);
                    mBinding.liveSurfaceView.restart();
                    break;
                case Confirm:
                    mBinding.gameOperateView.setVisibility(View.VISIBLE);
                    break;
                case Waiting:
                    mBinding.gameOperateView.setVisibility(View.VISIBLE);
                    break;
                case Over:
                    if(roomController != null){
                        roomController.play();
                    }
                    mBinding.gameOperateView.setVisibility(View.GONE);
                    mBinding.liveSurfaceView.pause();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onClawStateChanged(ClawState clawState) {
            switch (clawState){
                case Idle:
                    mBinding.gameOperateView.setVisibility(View.GONE);
                    break;
                case Result:
                    if(isDestroyed())return;
                    break;
            }
        }

        @Override
        public void onRoomUpdated(Room room) {
            if(room!=null){
                if(room.state == ClawState.Replenishment.getValue()) {
                    mBinding.imgReplenishment.setImageResource(R.mipmap.ic_replenishment_bg);
                    setMaintenanceVisible(true);
                }else if(room.state<= ClawState.Error.getValue()) {
                    mBinding.imgReplenishment.setImageResource(R.mipmap.pic_maintenance);
                    showErrorDialog();
                    setMaintenanceVisible(true);
                } else {
                    setMaintenanceVisible(false);
                }
            }
        }
    };

    @Override
    public void onRoomCount(int count) {
        // While an active player is in a game, or after a manual switch, the view stays put;
        // otherwise a count of 1 selects Front and any other count selects Right.
        if((GameStateManager.getInstance().isGameActive() && GameStateManager.getInstance().isPlayerMode()) || GameSettings.getCurrent().isAudienceAction()){

        }else {
            mBinding.switchCameras.playSwitchAnim();
            switchPlayerSide(count == 1 ? CameraPosition.Front : CameraPosition.Right);
        }
    }

    @Override
    public void onBackPressed() {
        // Same choice as the close button, except the idle path does not hide the soft keyboard.
        if (GameStateManager.getInstance().isGameActive()) {
            if (GameStateManager.getInstance().isPlayerMode()) {
                showExitConfirm();
            } else {
                leaveRoom();
            }
        } else {
            leaveRoom();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_DOWN
                ? super.dispatchTouchEvent(ev)
                : getWindow().superDispatchTouchEvent(ev) || super.onTouchEvent(ev);
    }

    private void showExitConfirm() {
        CommonDialogBuilder dialog = new CommonDialogBuilder(this);
        dialog.setMessage(getString(R.string.live_dialog_exit_room_msg))
                .setPositiveButton(getString(R.string.live_dialog_exit_btn_msg), (d, i) -> {
                    d.dismiss();
                    leaveRoom();
                }).setNegativeButton(getString(R.string.cancel), (d, i) -> d.dismiss()).show();
    }

    private void showErrorDialog() {
        // errorDialogShown lets repeated error updates show at most one dialog. Outside touches
        // cannot close it, so the user must confirm, which leaves the room.
        if (isDestroyed() || isFinishing() || errorDialogShown) return;
        errorDialogShown = true;
        ConfirmDialog confirmDialog = DialogHelper.createConfirmDialog(this, GameStateManager.getInstance().isPlayerMode() ? getString(R.string.live_game_player_error_tips) : getString(R.string.live_game_error_tips), null, (flag, dialog) -> {
            dialog.dismiss();
            leaveRoom();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void setMaintenanceVisible(boolean visible){
        mBinding.imgReplenishment.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHolder userHolder) {
        if(userHolder.user!=null) {
            new UserCardDialog(this, userHolder.user).showCard();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ValueWrapper valueWrapper){
        if(valueWrapper.value == 2){
            presenter.enterRoom(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(EventNetworkChange change){
        // On disconnect the loading view is reset to full alpha, since the ready fade leaves it at
        // 0, and the switch button slides 40dp to the right until the right stream is ready again.
        if(!change.isConnect && mBinding.liveLoadingView.getVisibility() != View.VISIBLE){
            mBinding.liveLoadingView.setAlpha(1);
            mBinding.liveLoadingView.setVisibility(View.VISIBLE);
            mBinding.switchCameras.setTranslationX(DensityUtil.dpToPx(40f));
        }
    }
}
