/*
 * Shows a live broadcast on this surface through an active DualStreamPlayer, fed either by the
 * Oblatix master/slave URLs or by the V2 CDN URLs. startPlay opens the first source. Later,
 * startPlayGame and stopPlayGame start a second player in pendingPlayer and queue a delayed
 * handler message that swaps it in. The stream listeners can bring that message forward once both
 * of the new player's streams report ready. Surface callbacks hand the current holder to existing
 * players, and the handler and network subscriber both run on the main thread.
 */
package com.cymevio.claw.ui.live.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quararen.util.Logger;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.base.event.EventNetworkChange;
import com.gallania.base.mta.MtaEventManager;
import com.gallania.base.mta.event.EventDirectBgp;
import com.gallania.base.mta.event.EventDirectCdn;
import com.gallania.base.mta.event.EventGameStream;
import com.gallania.base.mta.event.EventSwitchBgp;
import com.gallania.base.mta.event.EventSwitchCdn;
import com.cymevio.claw.config.cdn.CdnConfig;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.live.base.bottom.BottomView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Current surface holder, replaced in surfaceCreated and nulled in surfaceDestroyed; a handler
     * swap attaches it to the player it promotes.
     */
    private SurfaceHolder holder;

    /**
     * Second player started by startPlayGame or stopPlayGame, playing without a surface until the
     * handler either promotes it to defaultPlayer/cdnPlayer or releases it.
     */
    private StreamPlayer pendingPlayer;

    /**
     * Set once startPlay gets a room; any later startPlay call returns without effect.
     */
    private boolean started = false;
    private boolean released = false;
    /**
     * Read once at construction from CdnConfig, so a later config change does not affect this
     * view.
     */
    private boolean cdnEnabled;
    /**
     * Marks which switch is in flight: startRequested for CDN to Oblatix, stopRequested for
     * Oblatix to CDN; each listener sends its switch-success event only when its own flag is set.
     */
    private boolean startRequested;
    private boolean stopRequested;


    /**
     * Shared by both listeners: true until a player first has both streams ready, so direct-open
     * timings go out only for the opening source and switch timings only afterwards.
     */
    private boolean firstPlay = true;
    /**
     * Per-stream readiness of the CDN and Oblatix players; both flags of a pair being true lets a
     * swap run early or, for Oblatix, at all.
     */
    private boolean cdnMainDone = false;
    private boolean cdnRightDone = false;
    private boolean ezMainDone = false;
    private boolean ezRightDone = false;

    private Room room;
    private DualStreamPlayer.StreamListener listener;
    private BottomView bottomView;

    /**
     * One instance of each metric event lives as long as the view and is filled in step by step as
     * streams open and switch.
     */
    private EventSwitchBgp switchBgpEvent = new EventSwitchBgp();
    private EventSwitchCdn switchCdnEvent = new EventSwitchCdn();
    private EventDirectBgp directBgpEvent = new EventDirectBgp();
    private EventDirectCdn directCdnEvent = new EventDirectCdn();
    private EventGameStream gameStreamEvent = new EventGameStream();

    /**
     * Message codes for the delayed swap to Oblatix and to CDN; the listeners query them with
     * hasMessages to learn whether a swap is still pending.
     */
    private static final int MSG_PLAY_EZ = 0x3001;
    private static final int MSG_PLAY_CDN = 0x3002;

    public LiveSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public LiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here: registers this view for surface lifecycle callbacks and takes
     * the CDN flag.
     */
    private void init(Context context) {
        holder = getHolder();
        holder.addCallback(this);
        cdnEnabled = CdnConfig.getInstance().isCdnEnabled();
    }

    /**
     * Needs room to be set; startPlay sets it first, and startPlayGame and stopPlayGame return
     * early when it is null.
     */
    private boolean isCdnAvailable() {
        return cdnEnabled &&
                !TextUtils.isEmpty(room.streamMasterV2) &&
                !TextUtils.isEmpty(room.streamSlaveV2);
    }

    /**
     * Opens a live broadcast.
     *
     * @param defaultSource true for Oblatix, false for CDN when available.
     */
    public void startPlay(Room room, boolean defaultSource, DualStreamPlayer.StreamListener listener) {

        // A null room leaves started false, so a later call with a room can still open the
        // broadcast.
        if (started) {
            return;
        }

        if (room == null) {
            return;
        }

        this.room = room;
        this.listener = listener;

        // Both direct-open timers start because the source is chosen only below; the chosen
        // player's listener adds the master and slave times.
        directBgpEvent.setStartTime(String.valueOf(System.currentTimeMillis()));
        directCdnEvent.setStartTime(String.valueOf(System.currentTimeMillis()));

        MtaEventManager
                .get()
                .putEvent(gameStreamEvent);
        gameStreamEvent.setStartTime(System.currentTimeMillis());
        gameStreamEvent.setRoomId(room.id + "");
        gameStreamEvent.setWawaName(room.wawa != null ? room.wawa.name : null);

        // Oblatix is used when asked for, when CDN is off, or when either V2 URL is empty.
        if (defaultSource || !isCdnAvailable()) {
            Logger.log("EZSDK", "开启默认萤石流");

            gameStreamEvent.setOriginType("EZ_DEFAULT");

            // No surface is passed here; surfaceCreated hands its holder to whichever players
            // exist when it fires.
            defaultPlayer = new DualStreamPlayer(room.streamMaster, room.streamSlave);
            defaultPlayer.setStreamListener(defaultListener);
            defaultPlayer.start();
        } else {
            Logger.log("EZSDK", "开启CDN流");

            gameStreamEvent.setOriginType("EZ_CDN");

            cdnPlayer = new DualStreamPlayer(room.streamMasterV2, room.streamSlaveV2);
            cdnPlayer.setStreamListener(cdnListener);
            cdnPlayer.start();
        }

        started = true;

    }

    /**
     * 设置底部弹层
     */
    public void setBottomView(BottomView bottomView) {
        // Kept so that a player promoted later by the handler also receives it; players that
        // already exist get it now.
        this.bottomView = bottomView;
        if (cdnPlayer != null) {
            cdnPlayer.setBottomView(bottomView);
        }
        if (defaultPlayer != null) {
            defaultPlayer.setBottomView(bottomView);
        }
    }

    /**
     * Ends playback: flushes the stream metric event, removes it from MtaEventManager, then
     * releases the players.
     */
    public void destroy() {
        Logger.log("EZSDK", "surfaceview onDestroy");
        gameStreamEvent.sendOneTimeEvent();
        MtaEventManager.get().removeEvent(gameStreamEvent);
        release();
    }

    private void stopAll() {
        if (cdnPlayer != null) {
            cdnPlayer.stop();
        }

        if (defaultPlayer != null) {
            defaultPlayer.stop();
        }
    }

    /**
     * Each player is detached from the surface before it is stopped and released; only
     * pendingPlayer is set back to null here.
     */
    private void release() {
        Logger.log("EZSDK", "surfaceview release");
        if (cdnPlayer != null) {
            cdnPlayer.setSurfaceHolder((SurfaceHolder) null);
            cdnPlayer.stop();
            cdnPlayer.release();
        }

        if (defaultPlayer != null) {
            defaultPlayer.setSurfaceHolder((SurfaceHolder) null);
            defaultPlayer.stop();
            defaultPlayer.release();
        }

        if (pendingPlayer != null) {
            pendingPlayer.setSurfaceHolder((SurfaceHolder) null);
            pendingPlayer.stop();
            pendingPlayer.release();
            pendingPlayer = null;
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored so that a later handler swap can attach this surface to the promoted player.
        this.holder = holder;
        if (cdnPlayer != null) {
            cdnPlayer.setSurfaceHolder(holder);
        }

        if (defaultPlayer != null) {
            defaultPlayer.setSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Players stop drawing on a surface that is going away; holder is cleared so a swap during
        // this time attaches null.
        if (cdnPlayer != null) {
            cdnPlayer.setSurfaceHolder((SurfaceHolder) null);
        }

        if (defaultPlayer != null) {
            defaultPlayer.setSurfaceHolder((SurfaceHolder) null);
        }

        this.holder = null;
    }


    /**
     * Delivered on the main thread, the same thread as handler, so it never runs at the same time
     * as a swap message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(EventNetworkChange event) {
        Logger.log("EZSDK", "surfaceview onNetworkChange:" + event.isConnect + " ConnectivityState:" + event.mConnectivityState);

        // On reconnect the existing players rebuild in place; on disconnect the active players are
        // stopped and released while pendingPlayer is left as it is.
        if (event != null && event.isConnect) {
            reCreate();
            return;
        }

        if (cdnPlayer != null) {
            cdnPlayer.stop();
            cdnPlayer.release();
        }

        if (defaultPlayer != null) {
            defaultPlayer.stop();
            defaultPlayer.release();
        }
    }


    private StreamPlayer cdnPlayer;
    private StreamPlayer defaultPlayer;

    /**
     * Used by the opening CDN player and by one started in stopPlayGame. Only type 0 updates
     * readiness; every status of any type is passed on to the outer listener.
     */
    private DualStreamPlayer.StreamListener cdnListener = new DualStreamPlayer.StreamListener() {

        @Override
        public void onStreamStatus(int type, boolean isFullScreen) {
            if (type == 0) {
                // isFullScreen true is counted as the right/slave stream, false as the main/master
                // stream.
                if (isFullScreen) {
                    gameStreamEvent.setRightSuccess(true);

                    cdnRightDone = true;

                    // On first play the direct event is sent after each stream: if the master
                    // reports at t1 and the slave at t2, the first send carries only the master
                    // time and the second carries both.
                    if (firstPlay) {
                        directCdnEvent.setSlaveTime(String.valueOf(System.currentTimeMillis()));
                        directCdnEvent.sendEvent();
                    }
                } else {
                    gameStreamEvent.setMainSuccess(true);

                    cdnMainDone = true;

                    if (firstPlay) {
                        directCdnEvent.setMasterTime(String.valueOf(System.currentTimeMillis()));
                        directCdnEvent.sendEvent();
                    }
                }

                // Both CDN streams are ready: the switch-success event goes out only when
                // stopPlayGame started this player, and clearing firstPlay makes later readiness
                // count as switching.
                if (cdnMainDone && cdnRightDone) {
                    gameStreamEvent.sendOneTimeEvent();
                    if (!firstPlay) {
                        if (stopRequested) {
                            switchCdnEvent.setSuccessTime(String.valueOf(System.currentTimeMillis()));
                            switchCdnEvent.sendEvent();
                        }
                    }
                    firstPlay = false;

                    // both streams are ready: switch right away instead of waiting for the delay
                    if (handler.hasMessages(MSG_PLAY_CDN)) {
                        // Removing before resending leaves a single swap message; if the delayed
                        // one already ran, hasMessages is false and no second swap is queued.
                        handler.removeMessages(MSG_PLAY_CDN);
                        handler.sendEmptyMessage(MSG_PLAY_CDN);
                    }
                }
            }

            if (listener != null) {
                listener.onStreamStatus(type, isFullScreen);
            }
        }
    };

    /**
     * Same flow as cdnListener for Oblatix players, using directBgpEvent on first play and
     * switchBgpEvent when startPlayGame asked for the switch.
     */
    private DualStreamPlayer.StreamListener defaultListener = new DualStreamPlayer.StreamListener() {
        @Override
        public void onStreamStatus(int type, boolean isFullScreen) {
            if (type == 0) {
                if (isFullScreen) {
                    gameStreamEvent.setRightSuccess(true);
                    ezRightDone = true;

                    if (firstPlay) {
                        directBgpEvent.setSlaveTime(String.valueOf(System.currentTimeMillis()));
                        directBgpEvent.sendEvent();
                    }
                } else {
                    gameStreamEvent.setMainSuccess(true);
                    ezMainDone = true;

                    if (firstPlay) {
                        directBgpEvent.setMasterTime(String.valueOf(System.currentTimeMillis()));
                        directBgpEvent.sendEvent();
                    }
                }

                if (ezRightDone && ezMainDone) {
                    gameStreamEvent.sendOneTimeEvent();
                    if (!firstPlay) {
                        if (startRequested) {
                            switchBgpEvent.setSuccessTime(String.valueOf(System.currentTimeMillis()));
                            switchBgpEvent.sendEvent();
                        }
                    }
                    firstPlay = false;

                    // both streams are ready: switch right away instead of waiting for the delay
                    if (handler.hasMessages(MSG_PLAY_EZ)) {
                        handler.removeMessages(MSG_PLAY_EZ);
                        // Example: startPlayGame at 0 s, master ready at 0.8 s, slave at 1.5 s;
                        // the 2 s message is dropped and the swap runs at once at 1.5 s.
                        handler.sendEmptyMessage(MSG_PLAY_EZ);
                    }
                }
            }

            if (listener != null) {
                listener.onStreamStatus(type, isFullScreen);
            }
        }
    };

    /**
     * Rebuilds each active player after the network returns; pendingPlayer is not touched.
     */
    private void reCreate() {
        Logger.log("EZSDK", "surfaceview reCreate");

        if (cdnPlayer != null)
            cdnPlayer.recreate();

        if (defaultPlayer != null)
            defaultPlayer.recreate();
    }

    /**
     * Warms up an Oblatix player while CDN keeps showing, then lets the handler decide after at
     * most 2 s.
     */
    public void startPlayGame() {
        Logger.log("EZSDK", "surfaceview startPlayGame");
        if (room == null) {
            return;
        }

        if (released) {
            return;
        }

        // Without CDN there is no second source, so the Oblatix stream already showing is kept and
        // nothing switches.
        if (isCdnAvailable()) {

            // Oblatix is already on screen, so there is nothing to switch to.
            if (defaultPlayer != null) {
                return;
            }

            // Resets readiness so that only the new Oblatix player's streams can trigger the swap.
            ezMainDone = false;
            ezRightDone = false;
            // Clearing stopRequested keeps a late CDN readiness from being reported as a switch to
            // CDN.
            stopRequested = false;
            startRequested = true;

            switchBgpEvent.setStartTime(String.valueOf(System.currentTimeMillis()));

            pendingPlayer = new DualStreamPlayer(room.streamMaster, room.streamSlave);
            pendingPlayer.setStreamListener(defaultListener);
            pendingPlayer.start();

            // Deadline for the swap: the listener brings it forward when both streams are ready
            // sooner, otherwise MSG_PLAY_EZ drops the pending player.
            handler.sendEmptyMessageDelayed(MSG_PLAY_EZ, 2000);
        }
    }

    /**
     * Warms up a CDN player while Oblatix keeps showing, then swaps to it through the handler.
     */
    public void stopPlayGame() {
        Logger.log("EZSDK", "surfaceview stopPlayGame");
        if (room == null) {
            return;
        }

        if (released) {
            return;
        }

        if (isCdnAvailable()) {

            // A swap is already waiting, so no second pending player is started.
            if (pendingPlayer != null) {
                return;
            }

            // CDN is already on screen, so there is nothing to switch to.
            if (cdnPlayer != null) {
                return;
            }

            cdnMainDone = false;
            cdnRightDone = false;
            stopRequested = true;
            startRequested = false;

            switchCdnEvent.setStartTime(String.valueOf(System.currentTimeMillis()));

            pendingPlayer = new DualStreamPlayer(room.streamMasterV2, room.streamSlaveV2);
            pendingPlayer.setStreamListener(cdnListener);
            pendingPlayer.start();

            // The swap runs after 10 s whether or not both CDN streams reported ready; readiness
            // only makes it happen sooner.
            handler.sendEmptyMessageDelayed(MSG_PLAY_CDN, 10000L);
        }
    }

    /**
     * Bound to the main looper, so every swap runs on the UI thread; onDetachedFromWindow removes
     * its queued messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // Swaps only if both Oblatix streams are up when this runs. A late early-trigger
                // from defaultListener is dropped once this message has fired.
                case MSG_PLAY_EZ: {
                    if (ezMainDone && ezRightDone) {
                        Logger.log("EZSDK", "停止CDN流，播放EZ流");

                        if (cdnPlayer != null) {
                            cdnPlayer.stop();
                            cdnPlayer.release();
                            cdnPlayer = null;
                        }

                        // Promotes the pending player: clears any surface it had, attaches the
                        // current holder (null if the surface is gone) and passes on the bottom
                        // view.
                        if (pendingPlayer != null) {
                            defaultPlayer = pendingPlayer;

                            defaultPlayer.setSurfaceHolder((SurfaceHolder) null);
                            defaultPlayer.setSurfaceHolder(holder);
                            if (bottomView != null) {
                                defaultPlayer.setBottomView(bottomView);
                            }
                            pendingPlayer = null;
                        }
                    } else if (pendingPlayer != null) {
                        pendingPlayer.stop();
                        pendingPlayer.release();
                        pendingPlayer = null;
                    }
                }
                break;

                // No readiness check here, unlike MSG_PLAY_EZ: any Oblatix player is stopped and
                // released, and a pending CDN player takes over.
                case MSG_PLAY_CDN: {
                    Logger.log("EZSDK", "停止EZ流，播放CDN流");

                    if (defaultPlayer != null) {
                        defaultPlayer.stop();
                        defaultPlayer.release();
                        defaultPlayer = null;
                    }

                    if (pendingPlayer != null) {
                        cdnPlayer = pendingPlayer;

                        cdnPlayer.setSurfaceHolder((SurfaceHolder) null);
                        cdnPlayer.setSurfaceHolder(holder);
                        if (bottomView != null) {
                            cdnPlayer.setBottomView(bottomView);
                        }
                        pendingPlayer = null;
                    }
                }
                break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("EZSDK", "surfaceview onAttachedToWindow");
        // Network events arrive only while the view is attached; onNetworkChange depends on this
        // registration.
        EventBusTop.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.log("EZSDK", "surfaceview onDetachedFromWindow");
        release();
        EventBusTop.getDefault().unregister(this);
        // Queued swap messages are removed so that no delayed swap promotes a player after the
        // view has left the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
}
