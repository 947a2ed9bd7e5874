package com.cymevio.claw.utils;

import android.content.Context;

import com.gallania.base.mta.event.EventGameRecord;
import com.quararen.util.NetworkUtil;

/**
 * Counts the claw operations of the current game, split between the operate socket and the HTTP
 * fallback, and reports them with the game's times and network type as one EventGameRecord.
 */
public class GameSessionTracker {
    private static final GameSessionTracker instance = new GameSessionTracker();

    private long startTime;
    private String net;
    private int socketOps;
    private int httpOps;

    public static GameSessionTracker getInstance() {
        return instance;
    }

    public synchronized void start(Context context) {
        startTime = System.currentTimeMillis();
        net = NetworkUtil.getNetType(context);
        socketOps = 0;
        httpOps = 0;
    }

    public synchronized void onSocketOp() {
        socketOps++;
    }

    public synchronized void onHttpOp() {
        httpOps++;
    }

    /**
     * Reports the game once; later calls before the next start report nothing.
     */
    public synchronized void stopAndReport(String orderId, Context context) {
        if (startTime == 0) {
            return;
        }
        new EventGameRecord().setGid(orderId).setStartTime(startTime).setEndTime(System.currentTimeMillis())
                .setNet(net != null ? net : NetworkUtil.getNetType(context))
                .setSocketOpNum(socketOps).setHttpOpNum(httpOps).sendEvent();
        startTime = 0;
    }
}
