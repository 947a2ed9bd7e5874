package com.cymevio.claw.utils;

import android.content.Context;

import com.gallania.base.mta.event.EventGameRecord;
import com.quararen.util.NetworkUtil;

/**
 * Counts the claw operations of one game by the way they were sent (game socket or HTTP) and
 * reports them with the game's times when it ends.
 */
public class GameSessionTracker {

    private static final GameSessionTracker INSTANCE = new GameSessionTracker();

    private long startTime;
    private int socketOps;
    private int httpOps;
    private boolean running;

    public static GameSessionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        startTime = System.currentTimeMillis();
        socketOps = 0;
        httpOps = 0;
        running = true;
    }

    public synchronized void onSocketOp() {
        socketOps++;
    }

    public synchronized void onHttpOp() {
        httpOps++;
    }

    /** Reports once per started game; later calls do nothing. */
    public synchronized void stopAndReport(String orderId, Context context) {
        if (!running) {
            return;
        }
        running = false;
        new EventGameRecord().setGid(orderId).setStartTime(startTime).setEndTime(System.currentTimeMillis())
                .setNet(NetworkUtil.getNetworkType(context)).setSocketOpNum(socketOps).setHttpOpNum(httpOps)
                .sendEvent();
    }
}
