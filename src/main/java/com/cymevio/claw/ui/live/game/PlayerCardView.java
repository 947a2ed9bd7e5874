/*
 * Shows the current occupant of a claw machine, with portrait and nickname, and for a spectator
 * passes the room's HD stream address to startPlay. Room info and the SDK status and stage
 * callbacks all go through showPlayer. showPlayer stores the user, reloads the portrait, and
 * either shows the vacant-seat text or the nickname. A Handler takes player messages; on the ready
 * message it marks the player ready, cancels delayedTask on MainHandler and tells the player view.
 * The game listener is registered at construction and removed on detach.
 */
package com.cymevio.claw.ui.live.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;
import com.prinonix.lib.sdk.game.GameStatusListener;
import com.prinonix.lib.sdk.game.WwGameManager;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.videogo.exception.BaseException;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.PlayerCardBinding;
import com.quararen.util.MainHandler;

import com.quararen.image.ImageLoader;
import com.quararen.util.Logger;

import java.util.Map;

public class PlayerCardView extends FrameLayout {
    PlayerCardBinding binding;
    WwGameManager gameManager;
    private UserInfoProvider.UserInfo userInfo;
    private String playUrl;
    private String hdUrl = "";
    /**
     * Set to true when message 102 arrives.
     */
    private boolean playerReady = false;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the view,
     * normally the main thread during inflation.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.debug("mediaPlayer", "msg:"+msg.toString());
            switch (msg.what) {
                case 103: {
                    // playback failed
                    if (msg.obj instanceof BaseException) {
                        ((BaseException) msg.obj).getErrorCode();
                    }
                    break;
                }
                case 102: {
                    // playback ready
                    playerReady = true;
                    MainHandler.remove(delayedTask);
                    // The context is expected to be a FragmentActivity; the player view is not
                    // touched once the activity is finishing or its fragment manager is destroyed.
                    if (getContext() != null && binding != null && !((Activity) getContext()).isFinishing()
                                && !((FragmentActivity) getContext()).getSupportFragmentManager().isDestroyed()) {
                        binding.playerView.onPlayReady();
                    }
                    break;
                }
            }
        }
    };
    private int retryCount = 0;
    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    public PlayerCardView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly
        // once.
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
        gameManager = WawaClient.getManager(WwGameManager.class);
        gameManager.regist(gameStatusListener, true);
    }

    public void setRoomInfo(WwRoom roomInfo) {
        Logger.info("roomInfo.getState() = " + roomInfo.getState());
        // Room state 2 shows an empty seat; any other state asks the SDK for the current player.
        if (roomInfo.getState() == 2) {
            showPlayer((UserInfoProvider.UserInfo) null);
        } else {
            showPlayer(gameManager.getPlayerUserInfo());
        }
    }

    private void showPlayer(UserInfoProvider.UserInfo userInfo) {
        // Updates are skipped once the hosting activity is finishing.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) return;
        this.userInfo = userInfo;
        // loadPortrait reads the userInfo field, so it must run after the assignment above.
        loadPortrait(0);
        if (userInfo == null) {
            binding.nicknameText.setText("虚位以待");
            clearPlayer();
        } else {
            binding.nicknameText.setText(userInfo.getNickName());
            // Only a spectator starts the stream; the local player does not.
            if (!gameManager.isPlayer()) {
                startPlay(parseHdUrl(gameManager.getCurrentRoom().getStreamPlayer()));
            }
        }
    }

    /**
     * Example: flag=1 and hd=X returns X, while flag 0 or a missing flag returns ""; a flag that
     * is not a number throws NumberFormatException.
     */
    private String parseHdUrl(String url) {
        Map<String, String> params = StreamUrlParser.parse(url);
        if (params.containsKey("flag")) {
            if (Integer.valueOf(params.get("flag")) == 1) {
                return params.get("hd");
            }
        }
        return "";
    }

    private GameStatusListener gameStatusListener = new GameStatusListener() {
        @Override
        public void onStatusChange(GameStatus status) {
            Logger.info("GameStatus = " + status);
            switch (status) {
                case Playing:
                    showPlayer(UserSession.getUserInfo());
                    break;
                case Idle:
                case Over:
                    showPlayer((UserInfoProvider.UserInfo) null);
                    break;
            }

        }

        @Override
        public void onStageChange(GameState state) {
            Logger.info(" GameState = " + state);
            switch (state) {
                case Recycle:
                case OffShelf:
                case Error:
                case Replenishment:
                case Idle:
                    showPlayer((UserInfoProvider.UserInfo)null);
                    break;
                case Playing:
                case Moving:
                case Claw:
                case Waiting:
                case Result:
                    showPlayer(WawaClient.getManager(WwGameManager.class).getPlayerUserInfo());
                    break;
            }
        }

        @Override
        public void onErr(int code, String msg) {

        }
    };

    private void startPlay(String playUrl) {
    }

    private void clearPlayer() {
    }

    private void releasePlayer() {
    }

    public void pausePlayer() {
        Logger.info("mediaPlayer pausePlayer:" + playUrl);
    }

    public void resetPlayer() {
        Logger.info("mediaPlayer pausePlayer:" + playUrl);
    }

    public void releaseMedia() {
    }

    public void loadPortrait(int radius) {
        // With no user the default portrait is loaded directly; with a user it serves as
        // placeholder, error and fallback image for the portrait URL.
        if (userInfo == null) {
            ImageLoader.with(getContext()).load(R.mipmap.pic_portrait_player)
                    .placeholder(R.mipmap.pic_portrait_player)
                    .fallback(R.mipmap.pic_portrait_player).into(binding.portraitImage);
        } else {
            ImageLoader.with(getContext()).load(userInfo.getPortrait())
                    .placeholder(R.mipmap.pic_portrait_player)
                    .error(R.mipmap.pic_portrait_player)
                    .fallback(R.mipmap.pic_portrait_player).into(binding.portraitImage);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed and the handler dropped, so later messages and callbacks no
        // longer reach this view.
        if (gameManager != null) {
            gameManager.regist(gameStatusListener, false);
        }
        handler = null;
        clearPlayer();
        super.onDetachedFromWindow();
    }
}
