/*
 * Plays a live feed with a front and a right camera on this surface through LiveMedia players, and
 * can move between two stream pairs: the room's V2 pair (kept in mCDNMedia) and its default pair
 * (kept in mEzMedia). start opens one pair, using V2 when both V2 names exist. When it does, game
 * status changes start the other pair in mTempMedia while the current one keeps playing. A delayed
 * main-thread handler message then either promotes the temporary player, releasing the old one, or
 * drops it. Camera readiness comes from player callbacks, and a connectivity receiver recreates
 * the players on reconnect or releases them on loss.
 */
package com.prinonix.lib.widget;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.prinonix.lib.SdkCore;
import com.prinonix.lib.manager.GameStatusManager;
import com.prinonix.lib.media.LiveMedia;
import com.prinonix.lib.media.LiveMediaPlayer;
import com.prinonix.lib.sdk.IEventListener;
import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.constants.CamareDirection;
import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;
import com.prinonix.lib.sdk.game.GameStatusListener;
import com.prinonix.lib.sdk.util.LogUtil;
import com.prinonix.lib.sdk.widget.CameraStatusListener;

/**
 * Callers must call start once with a room, and should forward onPause, onResume and onDestroy
 * from their host.
 */
public class EzLiveSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private NetworkChangeReceiver mNetReceiver = null;
    private View loadBufferView;
    private CameraStatusListener mCameraStatusListener = null;
    private SurfaceHolder mSurfaceHolder;
    private LiveMedia mCDNMedia;    //cdnmedia
    private LiveMedia mEzMedia;     //ezmedia
    /**
     * Holds the incoming player during a switch; only the handler check moves it into mEzMedia or
     * mCDNMedia, and releaseTemp discards it.
     */
    private LiveMedia mTempMedia;     //临时媒体流 用于维持一段时间双流
    private WwRoom room;
    /**
     * Delayed check messages that decide whether the temporary player replaces the current one.
     */
    private static final int MSG_CHECK_EZ = 12289;
    private static final int MSG_CHECK_CDN = 12290;
    /**
     * Set after a successful start so a second start call is ignored.
     */
    boolean init;
    /**
     * Lets onResume resume players only after a matching onPause.
     */
    boolean onPause;
    private GameStatusListener gameStatusListener = new GameStatusListener() {
        @Override
        public void onStageChange(GameState state) {

        }

        @Override
        public void onErr(int code, String msg) {

        }

        // Playing switches toward the default pair and Idle or Over switches back to the V2 pair;
        // other statuses do nothing.
        @Override
        public void onStatusChange(GameStatus status) {
            switch (status) {
                case Playing:
                    startPlayGame();
                    break;
                case Idle:
                case Over:
                    stopPlayGame();
                    break;
            }

        }
    };
    /**
     * Per-pair readiness of each camera, cleared when a new temporary player for that pair starts
     * and set by that pair's callback.
     */
    private boolean CDNFrontCamareReady;
    private boolean CDNRightCamareReady;
    private boolean EZFrontCamareReady;
    private boolean EZRightCamareReady;
    /**
     * Keeps attach and detach from registering or unregistering the receiver twice.
     */
    private boolean mReceiverRegistered;

    public EzLiveSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public EzLiveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EzLiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EzLiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void hideLoadingView() {
        if (loadBufferView != null && loadBufferView.getVisibility() == VISIBLE) {
            loadBufferView.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    loadBufferView.setVisibility(GONE);
                }
            }).start();
        }
    }

    /**
     * The receiver and game listener are registered here, at construction, so onAttachedToWindow
     * only registers again after a detach has cleared the flag.
     */
    private void init(Context context) {
        LogUtil.i("EZSDK", "init");
        mNetReceiver = new NetworkChangeReceiver();
        registerNetworkReceiver();
        mSurfaceHolder = this.getHolder();
        mSurfaceHolder.addCallback(this);
        GameStatusManager.getInstance().regist(gameStatusListener, true);
    }

    /**
     * Maps two flags to one of four statuses, e.g. front true and right false gives FrontReady.
     */
    private void invokeMediaStatusCallback(boolean front, boolean right) {
        if (mCameraStatusListener != null) {
            if (front && right) {
                mCameraStatusListener.onCameraStatusChange(CameraStatusListener.AllReady);
            } else if (front) {
                mCameraStatusListener.onCameraStatusChange(CameraStatusListener.FrontReady);
            } else if (right) {
                mCameraStatusListener.onCameraStatusChange(CameraStatusListener.RightReady);
            } else {
                mCameraStatusListener.onCameraStatusChange(CameraStatusListener.Unready);
            }
        }
    }

    /**
     * Switching applies only when the room set by start has both V2 stream names non-empty.
     */
    private boolean isStreamSwitch() {
        return !TextUtils.isEmpty(room.getStreamMasterV2()) && !TextUtils.isEmpty(room.getStreamSlaveV2());
    }

    /**
     * Only the two main players are recreated; a pending temporary player is left as it is.
     */
    private void reCreate() {
        if (mCDNMedia != null) {
            mCDNMedia.recreate();
        }
        if (mEzMedia != null) {
            mEzMedia.recreate();
        }
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(mNetReceiver, filter);
        mReceiverRegistered = true;
    }

    /**
     * Pauses before releasing each main player but keeps the fields set, so later calls such as
     * recreate or resume still reach them.
     */
    private void release() {
        if (mCDNMedia != null) {
            mCDNMedia.pause();
            mCDNMedia.release();
        }
        if (mEzMedia != null) {
            mEzMedia.pause();
            mEzMedia.release();
        }
    }

    /**
     * Pending checks are removed first so a queued message cannot promote a player that is being
     * released here.
     */
    private void releaseTemp() {
        mHandler.removeMessages(MSG_CHECK_EZ);
        mHandler.removeMessages(MSG_CHECK_CDN);
        if (mTempMedia != null) {
            mTempMedia.pause();
            mTempMedia.release();
            mTempMedia = null;
        }
    }

    private void showLoadingView() {
        if (loadBufferView != null && loadBufferView.getVisibility() != VISIBLE) {
            loadBufferView.setAlpha(1f);
            loadBufferView.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing if the default pair is already playing; otherwise starts it in the temporary
     * slot and checks after 2000 ms.
     */
    private void startPlayGame() {
        LogUtil.i("EZSDK", "startPlayGame");
        if (isStreamSwitch()) {
            mHandler.removeMessages(MSG_CHECK_CDN);
            releaseTemp();
            if (mEzMedia == null) {
                EZFrontCamareReady = false;
                EZRightCamareReady = false;
                mTempMedia = new LiveMediaPlayer(room.getStreamMaster(), room.getStreamSlave());
                mTempMedia.setCallback(ezCallback);
                mTempMedia.start();
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_EZ, 2000);
            }
        }
    }

    /**
     * Starts the V2 pair in the temporary slot only when it is not already the main player, with a
     * longer 10000 ms check.
     */
    private void stopPlayGame() {
        LogUtil.i("EZSDK", "stopPlayGame");
        if (isStreamSwitch()) {
            if (mCDNMedia == null) {
                releaseTemp();
                CDNFrontCamareReady = false;
                CDNRightCamareReady = false;
                mTempMedia = new LiveMediaPlayer(room.getStreamMasterV2(), room.getStreamSlaveV2());
                mTempMedia.setCallback(cdnCallback);
                mTempMedia.start();
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_CDN, 10000);
            }
        }
    }

    private void unRegisterNetworkReceiver() {
        getContext().unregisterReceiver(mNetReceiver);
        mReceiverRegistered = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mReceiverRegistered) {
            // Network broadcasts are ignored again until a player callback clears netOnce,
            // including one that may arrive as soon as the receiver is registered.
            netOnce = true;
            registerNetworkReceiver();
            GameStatusManager.getInstance().regist(gameStatusListener, true);
        }
    }

    /**
     * Type 0 reports one camera ready (isRight picks which) and type 1 an authorization failure;
     * other types are ignored.
     */
    private MediaStatusCallback cdnCallback = new MediaStatusCallback() {
        @Override
        public void onStatus(int type, boolean isRight) {
            netOnce = false;
            switch (type) {
                case 0:
                    if (isRight) {
                        CDNRightCamareReady = true;
                    } else {
                        CDNFrontCamareReady = true;
                        // Only the front camera hides the loading view.
                        hideLoadingView();
                    }
                    // Replaces the delayed check with an immediate one: if both cameras are ready
                    // 3 s after stopPlayGame, the handover happens at 3 s instead of 10 s.
                    if (CDNFrontCamareReady && CDNRightCamareReady && mHandler.hasMessages(MSG_CHECK_CDN)) {
                        mHandler.removeMessages(MSG_CHECK_CDN);
                        mHandler.sendEmptyMessage(MSG_CHECK_CDN);
                    }
                    invokeMediaStatusCallback(CDNFrontCamareReady, CDNRightCamareReady);
                    break;
                case 1:
                    SdkCore.reportError(IEventListener.CODE_MEDIA_AUTH_ERR, "mediaPlayer auth err, please restart and retry", null);
                    break;
            }
        }
    };

    /**
     * Same handling as cdnCallback, applied to the default pair's flags and MSG_CHECK_EZ.
     */
    private MediaStatusCallback ezCallback = new MediaStatusCallback() {
        @Override
        public void onStatus(int type, boolean isRight) {
            netOnce = false;
            switch (type) {
                case 0:
                    if (isRight) {
                        EZRightCamareReady = true;
                    } else {
                        EZFrontCamareReady = true;
                        hideLoadingView();
                    }
                    if (EZFrontCamareReady && EZRightCamareReady && mHandler.hasMessages(MSG_CHECK_EZ)) {
                        mHandler.removeMessages(MSG_CHECK_EZ);
                        mHandler.sendEmptyMessage(MSG_CHECK_EZ);
                    }
                    invokeMediaStatusCallback(EZFrontCamareReady, EZRightCamareReady);
                    break;
                case 1:
                    SdkCore.reportError(IEventListener.CODE_MEDIA_AUTH_ERR, "mediaPlayer auth err, please restart and retry", null);
                    break;
            }
        }
    };

    /**
     * Releases players only; the receiver and game listener stay registered until the view is
     * detached.
     */
    public void onDestroy() {
        LogUtil.i("EZSDK", "onDestroy");
        releaseTemp();
        release();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered first so a status change cannot start a new temporary player after the
        // release below.
        GameStatusManager.getInstance().regist(gameStatusListener, false);
        releaseTemp();
        release();
        if (mReceiverRegistered) {
            unRegisterNetworkReceiver();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main looper, so the checks and the player swaps happen on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_CHECK_EZ:
                    // The default pair is promoted only when both its cameras reported ready
                    // within the 2000 ms; otherwise it is discarded and the V2 pair keeps playing.
                    if (EZFrontCamareReady && EZRightCamareReady) {
                        LogUtil.i("EZSDK", "停止CDN流，播放EZ流");
                        if (mCDNMedia != null) {
                            mCDNMedia.pause();
                            mCDNMedia.release();
                            mCDNMedia = null;
                        }
                        if (mTempMedia != null) {
                            mEzMedia = mTempMedia;
                            // If the surface has been destroyed the holder is null here, and
                            // surfaceCreated later gives the promoted player a surface.
                            mEzMedia.setSurface(mSurfaceHolder);
                            mTempMedia = null;
                        }
                    } else {
                        if (mTempMedia != null) {
                            mTempMedia.pause();
                            mTempMedia.release();
                            mTempMedia = null;
                        }
                    }
                    break;

                // Unlike the check above, this promotes the V2 pair whether or not its cameras
                // reported ready.
                case MSG_CHECK_CDN:
                    LogUtil.i("EZSDK", "停止EZ流，播放CDN流");
                    if (mEzMedia != null) {
                        mEzMedia.pause();
                        mEzMedia.release();
                        mEzMedia = null;
                    }
                    if (mTempMedia != null) {
                        mCDNMedia = mTempMedia;
                        mCDNMedia.setSurface(mSurfaceHolder);
                        mTempMedia = null;
                    }
                    break;

            }
        }
    };

    /**
     * Only the main players are paused; a temporary player keeps running.
     */
    public void onPause() {
        LogUtil.i("EZSDK", "onpause");
        showLoadingView();
        onPause = true;
        if (mCDNMedia != null) {
            mCDNMedia.pause();
        }

        if (mEzMedia != null) {
            mEzMedia.pause();
        }
    }

    public void onResume() {
        LogUtil.i("EZSDK", "onResume");
        if (onPause) {
            onPause = false;
            if (mCDNMedia != null) {
                mCDNMedia.resume();
            }
            if (mEzMedia != null) {
                mEzMedia.resume();
            }
        }
    }

    /**
     * Starts true, so connectivity broadcasts are ignored until the first player callback.
     */
    boolean netOnce = true;

    public void setLoadBufferView(View loadBufferView) {
        this.loadBufferView = loadBufferView;
    }

    /**
     * A null room returns before init is set, so start can be called again with a valid room.
     */
    public void start(WwRoom room, CameraStatusListener statusListener) {
        LogUtil.i("EZSDK", "start");
        if (init) {
            LogUtil.i("EZSDK", "can not init muti times");
            return;
        }
        if (room == null) {
            LogUtil.i("EZSDK", "room is null");
            return;
        }
        this.room = room;
        this.mCameraStatusListener = statusListener;
        if (isStreamSwitch()) {
            LogUtil.i("EZSDK", "开启CDN流");
            mCDNMedia = new LiveMediaPlayer(room.getStreamMasterV2(), room.getStreamSlaveV2());
            mCDNMedia.setCallback(cdnCallback);
            mCDNMedia.start();
        } else {
            LogUtil.i("EZSDK", "开启默认萤石流");
            mEzMedia = new LiveMediaPlayer(room.getStreamMaster(), room.getStreamSlave());
            mEzMedia.setCallback(ezCallback);
            mEzMedia.start();
        }
        init = true;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.i("EZSDK", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder mSurfaceHolder) {
        LogUtil.i("EZSDK", "surfaceCreated");
        this.mSurfaceHolder = mSurfaceHolder;
        if (mCDNMedia != null) {
            mCDNMedia.setSurface(mSurfaceHolder);
        }
        if (mEzMedia != null) {
            mEzMedia.setSurface(mSurfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i("EZSDK", "surfaceDestroyed");
        if (mCDNMedia != null) {
            mCDNMedia.setSurface(null);
        }
        if (mEzMedia != null) {
            mEzMedia.setSurface(null);
        }
        this.mSurfaceHolder = null;
    }

    /**
     * Forwards the camera choice to each main player and, for that pair, adjusts the loading view
     * only when the right camera is ready and the front is not.
     */
    public void switchCamare(CamareDirection camare) {
        LogUtil.i("EZSDK", "switchCamare:" + camare);
        if (mCDNMedia != null) {
            mCDNMedia.switchCamera(camare);
            if (loadBufferView != null) {
                if (!CDNFrontCamareReady && CDNRightCamareReady) {
                    // E.g. front false and right true: choosing Right hides the loading view, and
                    // any other direction shows it because that feed is not ready.
                    if (camare == CamareDirection.Right) {
                        loadBufferView.setVisibility(GONE);
                    } else {
                        loadBufferView.setVisibility(VISIBLE);
                    }
                }
            }
        }
        if (mEzMedia != null) {
            mEzMedia.switchCamera(camare);
            if (loadBufferView != null) {
                if (!EZFrontCamareReady && EZRightCamareReady) {
                    if (camare == CamareDirection.Right) {
                        loadBufferView.setVisibility(GONE);
                    } else {
                        loadBufferView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Acts only after netOnce is cleared; a connected network recreates the main players, while no
     * network info or a disconnected network shows the loading view and releases them.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("EZSDK", "onReceive net");

            String action = intent.getAction();
            if (!netOnce && ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // 如果相等的话就说明网络状态发生了变化
                Bundle data = intent.getExtras();
                // Without extras the broadcast is ignored.
                if (data != null) {
                    NetworkInfo netWorkInfo = (NetworkInfo) data.get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (netWorkInfo != null && netWorkInfo.isConnected()) {
                        // 网络断开到连接
                        LogUtil.d("EZSDK", "net isConnected  reCreate");
                        reCreate();
                    } else {
                        //断网
                        showLoadingView();
                        release();
                    }
                }
            }
        }
    }
}
