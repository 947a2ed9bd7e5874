/*
 * Rate-limits messages that contain no character from the listed CJK-related Unicode blocks. The
 * mode is held in the available field, separate from the local result. The first send only stamps
 * the time. While the mode is off, every send is allowed, and a message without such characters
 * turns it on. While it is on, such messages are limited to one per interval. A message with those
 * characters is always allowed, and it turns the mode off when more than interval has passed since
 * the last stamp.
 */
package com.cymevio.claw.utils.chat;

import android.os.SystemClock;

import com.quararen.util.Logger;
import com.cymevio.claw.proto.gateway.Msg;

public class ChatMessyStrategy extends ChatStrategy {
    private static final String TAG = "ChatMessyStrategy";

    private final long interval;
    private long sendElapsedTime = 0L;
    /**
     * Mode flag, not the send result; the local variable of the same name in onSendMessage holds
     * the result.
     */
    private boolean available = false;

    public ChatMessyStrategy(long interval) {
        super(FLAG_EIGHT);
        this.interval = interval;
    }

    @Override
    public void onReceiveMessage(Msg.ChatNotify notify) {
    }

    @Override
    public boolean onSendMessage(Msg.ChatUp up) {
        boolean available = true;

        Logger.debug(TAG, " [onSendMessage] mAvailable: " + this.available + ", chat.type: " + up.getType() + ", chat.content: " + up.getContent());
        final long current = SystemClock.elapsedRealtime();
        Logger.debug(TAG, " [onSendMessage] current: "  + current + ", mSendElapsedTime: " + sendElapsedTime);
        if (0L == sendElapsedTime) {
            sendElapsedTime = current;
        } else {
            // Every send in this branch is allowed, and the stamp moves to now whatever the
            // content.
            if (!this.available) { // not available currently
                if (!containsChinese(up.getContent())) {
                    this.available = true;
                }
                sendElapsedTime = current; // just reset time
            } else { // available now
                if (!containsChinese(up.getContent())) {
                    // Example with interval 5000 and stamp 20000: a plain message at 23000 is
                    // refused and the stamp stays. One at 25000 is allowed and stamps 25000.
                    if ((current - sendElapsedTime) < interval) {
                        available = false;
                    } else {
                        sendElapsedTime = current;
                    }
                } else {
                    // A message with those characters always restamps, so the next plain message
                    // is measured from it.
                    if ((current - sendElapsedTime) > interval) {
                        this.available = false;
                    }
                    sendElapsedTime = current;
                }
            }
        }
        return available;
    }

    private static final boolean containsChinese(String content) {
        // Null or empty content counts as having none of those characters, so it is treated as a
        // plain message.
        if (null == content || 0 == content.length()) {
            return false;
        }
        char[] chars = content.toCharArray();
        for (char item : chars) {
            if (isChineseChar(item)) {
                return true;
            }
        }
        return false;
    }

    private static final boolean isChineseChar(char item) {
        // Checks each char on its own. Any char in one of these blocks counts, including general
        // punctuation and halfwidth/fullwidth forms.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(item);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

}
