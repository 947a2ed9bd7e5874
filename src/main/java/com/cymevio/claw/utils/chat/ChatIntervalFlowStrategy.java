/*
 * Allows one send per `interval` only while the inherited receive tracking reports busy. When
 * idle, every send is allowed and nothing is stamped. The time of the last accepted send during a
 * busy period is kept across idle periods.
 */
package com.cymevio.claw.utils.chat;

import android.os.SystemClock;

import com.quararen.util.Logger;
import com.cymevio.claw.proto.gateway.Msg;

public class ChatIntervalFlowStrategy extends ChatFlowStrategy {
    private static final String TAG = "ChatIntervalFlowStrategy";

    private final long interval;
    private long sendElapsedTime = 0L;

    public ChatIntervalFlowStrategy(int threshold, long intervalMillis, long interval) {
        super(FLAG_ONE, threshold, intervalMillis);
        this.interval = interval;
    }

    @Override
    public void onReceiveMessage(Msg.ChatNotify notify) {
        super.onReceiveMessage(notify);
    }

    @Override
    public boolean onSendMessage(Msg.ChatUp up) {
        boolean available = true;

        Logger.debug(TAG, " [onSendMessage] mAvailable: " + this.busy.get());
        // Example with interval 3000: the last send was accepted at 10000. A send at 12000 is
        // refused (2000 < 3000) and leaves the stamp alone. A send at 13000 is allowed and stamps
        // 13000.
        if (this.busy.get()) {
            final long current = SystemClock.elapsedRealtime();
            Logger.debug(TAG, " [onSendMessage] current: "  + current + ", mSendElapsedTime: " + sendElapsedTime);
            if (0L == sendElapsedTime) {
                sendElapsedTime = current;
                Logger.debug(TAG, " [onSendMessage] mSendElapsedTime, the first time ...");
            } else {
                if ((current - sendElapsedTime) < interval) {
                    available = false;
                } else {
                    sendElapsedTime = current;
                }
            }

        }

        return available;
    }
}
