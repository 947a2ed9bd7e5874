/*
 * Counts chat notifications per fixed window and flips a shared busy flag that subclasses read
 * when deciding sends. Each notification is counted first. The first one opens the window. One
 * arriving after the window has passed closes it and resets the count. One arriving inside the
 * window can switch idle to busy once the count exceeds threshold.
 */
package com.cymevio.claw.utils.chat;

import android.os.SystemClock;

import com.quararen.util.Logger;
import com.cymevio.claw.proto.gateway.Msg;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ChatFlowStrategy extends ChatStrategy {
    private static final String TAG = "ChatFlowStrategy";

    private final int threshold;
    private final long intervalMillis;
    private AtomicInteger receiveCount = new AtomicInteger(0);
    private AtomicLong receiveElapsedTime = new AtomicLong(0L);
    // true while incoming traffic is busy
    protected AtomicBoolean busy = new AtomicBoolean(false);

    public ChatFlowStrategy(int type, int threshold, long intervalMillis) {
        super(type);
        this.threshold = threshold;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onReceiveMessage(Msg.ChatNotify notify) {
        final long current = SystemClock.elapsedRealtime();
        receiveCount.getAndIncrement();
        Logger.debug(TAG, " [onReceiveMessage] mAvailable: " + busy.get() + ", current: " + current + ", mReceiveFlowStat: " + receiveCount.get() + ", mReceiveElapsedTime: " + receiveElapsedTime.get());

        if (0L == receiveElapsedTime.get()) {
            receiveElapsedTime.set(current);
            Logger.debug(TAG, " [onReceiveMessage], the first time ...");
        } else if ((current - receiveElapsedTime.get()) > intervalMillis) {
            if (busy.get() && receiveCount.get() < threshold) {
                busy.set(false);
                Logger.debug(TAG, "[onReceiveMessage] busy ---> idle ...");
            }

            Logger.debug(TAG, "[onReceiveMessage] reset stat ...");
            receiveCount.set(0);
            receiveElapsedTime.set(current);
        } else if (!busy.get() && receiveCount.get() > threshold) {
            Logger.debug(TAG, "[onReceiveMessage] idle ---> busy ...");
            busy.set(true);
        }
    }
}
