/*
 * Shows the player currently occupying the claw machine as an avatar and nickname. When someone
 * else is playing, it plays that player's audio stream; when the local user is playing, it
 * publishes the microphone over RTMP instead. LiveManager room and game state callbacks drive
 * showUser and the publish methods, and showUser in turn starts or stops the audio player. The
 * player's handler messages and a five-second retry runnable share the playReady, retryCount and
 * playUrl fields. The voice wave animation starts on audio playback success or publish success and
 * stops in stopPlayer and stopPublish, and detaching from the window unregisters the listener and
 * stops both.
 */
package com.cymevio.claw.ui.live.playercard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.rtmppublisher.EZRtmpPublisher;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZPlayer;
import com.cymevio.claw.AppState;
import com.cymevio.claw.R;
import com.cymevio.claw.data.config.GameConfig;
import com.cymevio.claw.data.user.UserAssets;
import com.cymevio.claw.databinding.PlayerCardBinding;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.sdk.OblatixHelper;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GameState;
import com.cymevio.claw.ui.dialog.UserInfoDialog;
import com.cymevio.claw.ui.live.LiveManager;
import com.cymevio.claw.ui.live.media.MediaState;

import com.quararen.image.ImageLoader;
import com.quararen.util.Logger;
import com.quararen.util.MainHandler;

import java.util.Map;

/**
 * 娃娃机用户组件
 */
public class PlayerCardView extends FrameLayout {

    PlayerCardBinding binding;
    private User user;
    /**
     * Audio-only player for another player's stream; it is non-null only from the moment playAudio
     * creates it until releasePlayer clears it.
     */
    private EZPlayer player;
    /**
     * Address the current player was created for. stopPlayer clears it to empty, and pause, resume
     * and stop all treat an empty value as no active playback.
     */
    private String playUrl;

    private EZRtmpPublisher publisher;
    private String publishUrl;

    public PlayerCardView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = PlayerCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);

        // Registers for room and game state changes; onDetachedFromWindow removes it again so the
        // manager stops calling into a detached view.
        LiveManager.addListener(roomListener);
        //显示当前的用户
        showUser(LiveManager.getInstance().getCurrentUser());
    }

    private String portraitUrl = "";    //头像url

    private void showUser(User user) {
        // Skips all UI and player work once the hosting activity is finishing.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        // Stored before loadAvatar is called, because loadAvatar reads this field to choose
        // between the default image and the user's portrait.
        this.user = user;
        if (null == user) {
            //刷新头像
            loadAvatar(0);

            binding.nickname.setText("虚位以待");
            //释放播放
            stopPlayer();
        } else {
            //刷新头像
            loadAvatar(avatarIndex);

            binding.nickname.setText(user.getNickname());
            // When the local user is playing, the remote audio is not played; tryStartPublish
            // publishes the microphone instead.
            if (!LiveManager.getInstance().isSelfPlaying())
                playAudio(getHdUrl(LiveManager.getInstance().getAudioUrl()));
        }
    }

    /**
     * Returns the hd query parameter only when the query has flag=1. For example, a query of
     * flag=1&hd=X gives X, while flag=0 or no flag gives an empty string, and an empty string
     * makes playAudio return without playing.
     */
    private String getHdUrl(String url) {
        Map<String, String> map = UrlUtils.parseQuery(url);
        if (map.containsKey("flag")) {
            int flag = Integer.valueOf(map.get("flag"));
            if (flag == 1)
            {
                return map.get("hd");
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Set true by the handler on the playback-success message; while it stays false, retryTask
     * keeps retrying.
     */
    private boolean playReady = false;

    private void playAudio(String url) {
        if (TextUtils.isEmpty(url))
            return;
        //播放同一个地址，如果已经停止，则重播
        if (TextUtils.equals(url, playUrl) && null != player && !playReady) {
            // Same address with an existing player that has not reported success: the player is
            // reused and startRealPlay is called again instead of recreating it, and retryTask
            // relies on this path.
            player.startRealPlay();
        } else {
            // A different address or no player: the old player is released, the retry state is
            // reset and a fresh audio-only player is created.
            stopPlayer();
            playUrl = url;
            Logger.info("mediaPlayer playAudio:" + playUrl);

            playReady = false;
            retryCount = 0;
            player = OblatixHelper.getOpenSdk().createPlayerWithUrl(playUrl);
            player.setAudioOnly(true);
            // Player events arrive on this view's handler, which sets playReady on success.
            player.setHandler(handler);
            player.startRealPlay();

            // Arms the first retry five seconds after starting.
            MainHandler.postDelayed(retryTask, 5000L);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.log("mediaPlayer", "msg:" + msg.toString());
            switch (msg.what) {
                case 102: // 播放成功
                    // Marking playback ready and cancelling the pending retry stops retryTask from
                    // restarting a stream that already works.
                    playReady = true;
                    MainHandler.remove(retryTask);
                    //加载成功
                    if (getContext() != null && null != binding) {
                        //退出检测
                        if (((Activity) getContext()).isFinishing()
                                || ((FragmentActivity) getContext()).getSupportFragmentManager().isDestroyed()
                                ) {
                            return;
                        }


                        binding.voiceWave.start();
                        MediaState.onAudioStart();
                    }


                    break;
                case 103: // 播放失败
                    if (msg.obj instanceof BaseException) {
                        ((BaseException) msg.obj).getErrorCode();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 重试次数
     */
    private int retryCount = 0;
    /**
     * 重试播放
     */
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            // Clears any pending copy of itself before deciding whether to reschedule.
            MainHandler.remove(this);

            if (retryCount < 3 && !playReady && null != player && !TextUtils.isEmpty(playUrl)) {
                retryCount++;

                playAudio(playUrl);

                MainHandler.postDelayed(this, 5000L);
            }

        }
    };

    /**
     * Always stops the wave and the retries and reports audio stop, but tears down the player only
     * when one exists with a non-empty address.
     */
    private void stopPlayer() {
        Logger.info("mediaPlayer stopPlayer:" + playUrl);

        MediaState.onAudioStop();
        binding.voiceWave.stop();
        MainHandler.remove(retryTask);
        if (null != player && !TextUtils.isEmpty(playUrl)) {
            // Detaches the handler first so that no late success message can restart the wave
            // after stopping.
            player.setHandler(null);
            playUrl = "";
            player.stopRealPlay();
            playReady = false;
            retryCount = 0;
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (null != player) {
            player.release();
            player = null;
        }
    }

    /**
     * Pause and resume keep the player and its address; both do nothing when no playback is
     * active.
     */
    public void pausePlayer() {
        Logger.info("mediaPlayer pausePlayer:" + playUrl);
        if (null != player && !TextUtils.isEmpty(playUrl)) {
            player.pausePlayback();
        }
    }

    public void resumePlayer() {
        Logger.info("mediaPlayer pausePlayer:" + playUrl);
        if (null != player && !TextUtils.isEmpty(playUrl)) {
            player.resumePlayback();
        }
    }

    /**
     * 显示用户信息弹窗
     */
    public void showUserDialog() {
        // The dialog is only for another user occupying the machine; an empty seat or the local
        // user's own game shows nothing.
        if (!LiveManager.getInstance().isOccupied() || LiveManager.getInstance().isSelfPlaying()) {
            return;
        }

        User user = LiveManager.getInstance().getCurrentUser();
        // A missing user or a non-positive uid shows no dialog.
        if (user == null || user.uid <= 0) {
            return;
        }
        new UserInfoDialog((FragmentActivity) getContext(), user).showDialog();
    }

    /**
     * Publishing requires, in this order, voice chat enabled in the game config, the mic enabled
     * in settings, the local user playing, and RECORD_AUDIO already granted. This method does not
     * request the permission.
     */
    private void tryStartPublish() {
        if (!GameConfig.getInstance().isVoiceChatEnabled()) {
            return;
        }
        if (!AppState.getSettings().isMicEnabled()) {
            return;
        }
        if (!LiveManager.getInstance().isSelfPlaying()) {
            return;
        }
        //权限检查
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startPublish();
    }

    private void startPublish() {
        //不是自己在玩，不推流
        if (!LiveManager.getInstance().isSelfPlaying()) {
            return;
        }

        //没有推流地址，不推流
        if (TextUtils.isEmpty(LiveManager.getInstance().getPublishUrl())) {
            return;
        }

        // A changed publish address stops the old publisher and falls through to create a new one.
        // The same address with an existing publisher only restarts it if it is stopped, for
        // example after stopPublish during a previous game.
        if (!TextUtils.equals(LiveManager.getInstance().getPublishUrl(), publishUrl)) {
            stopPublish();
        } else {
            if (null != publisher) {
                if (!publisher.isStart()) {
                    publisher.startPublish();
                }
                return;
            }
        }
        publishUrl = LiveManager.getInstance().getPublishUrl();
        publisher = new EZRtmpPublisher(getContext(), publishUrl, null, publishListener, true);

        if (!publisher.isStart()) {
            Logger.warn("pushAudio startPublish:" + publishUrl);
            publisher.startPublish();
        }
    }

    /**
     * Leaves publisher and publishUrl set, so a later startPublish with the same address reuses
     * the same publisher.
     */
    private void stopPublish() {
        if (null != publisher && publisher.isStart()) {
            publisher.stopPublish();
            binding.voiceWave.stop();
        }
    }

    /**
     * Only onPublishSuccess starts the voice wave. Every other callback only logs.
     */
    private EZRtmpPublisher.OnEZpublisherCallBack publishListener = new EZRtmpPublisher.OnEZpublisherCallBack() {
        @Override
        public void onVideCodecError(boolean error) {
            Logger.warn("pushAudio onVideCodecError:" + error);
        }

        @Override
        public void onAudioCodecError(boolean error) {
            Logger.warn("pushAudio onAudioCodecError:" + error);
        }

        @Override
        public void onOpenCameraFail() {
            Logger.warn("pushAudio onOpenCameraFail:");
        }

        @Override
        public void onOpenMicFail() {
            Logger.warn("pushAudio onOpenMicFail:");
        }

        @Override
        public void onConnectError() {
            Logger.warn("pushAudio onConnectError:");
        }

        @Override
        public void onPublishSuccess() {
            Logger.info("pushAudio onPublishSuccess:" + publishUrl);
            binding.voiceWave.start();
        }

        @Override
        public void onPublishError(Exception e) {
            Logger.warn("pushAudio onPublishError:" + e);
        }

    };

    /**
     * Game Idle or Over clears the card and stops publishing, while game Playing shows the local
     * user from UserAssets and tries to publish.
     */
    private LiveManager.LiveRoomListener roomListener = new LiveManager.LiveRoomListener() {
        @Override
        public void onGameStateChanged(GameState state) {
            switch (state) {
                case Idle:
                case Over:
                    resetAvatarIndex();
                    showUser(null);
                    stopPublish();
                    break;
                case Playing:
                    // Resets the index before showUser, which loads the avatar at this index.
                    avatarIndex = 0;
                    showUser(UserAssets.getUser());
                    //开启推流
                    tryStartPublish();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClawStateChanged(ClawState state) {
            switch (state) {
                case Playing:
                    //抓取中重置头像
                    avatarIndex = 0;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRoomChanged(Room room) {
            // A room with an occupant shows room.user with the avatar index reset to 0; a null
            // room or an unoccupied one clears the card.
            if (room != null) {
                if (LiveManager.getInstance().isOccupied()) {
                    resetAvatarIndex();
                    showUser(room.user);
                } else {
                    showUser(null);
                }
            } else {
                showUser(null);
            }
        }
    };

    /**
     * 当前显示的头像索引
     */
    private int avatarIndex = 0;

    /**
     * 头像更新
     */
    public void loadAvatar(int index) {
        // Records the index so later showUser calls reload the same one. With no user the default
        // portrait resource is shown; otherwise the indexed avatar is requested with the medium
        // portrait loading as its thumbnail, and the default image is used as placeholder and on
        // error.
        avatarIndex = index;
        if (user == null) {
            ImageLoader.with(getContext()).load(R.mipmap.pic_portrait_player).placeholder(R.mipmap.pic_portrait_player).error(R.mipmap.pic_portrait_player)
                    .into(binding.avatar);
        } else {
            portraitUrl = user.getMediumPortraitUrl();
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(getContext()).load(portraitUrl).thumbnail(1.0f).apply(new RequestOptions().placeholder(R.mipmap.pic_portrait_player).error(R.mipmap.pic_portrait_player));
            Glide.with(getContext())
                    .load(user.getUserAvatarUrl(index))
                    .thumbnail(thumbnailRequest)
                    .apply(new RequestOptions().error(R.mipmap.pic_portrait_player))
                    .into(binding.avatar);

        }
    }

    private void resetAvatarIndex() {
        avatarIndex = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the listener first so no state callback reaches the view during teardown; audio
        // playback and publishing are stopped after that.
        LiveManager.removeListener(roomListener);
        handler = null;
        stopPlayer();
        stopPublish();
        super.onDetachedFromWindow();
    }
}
