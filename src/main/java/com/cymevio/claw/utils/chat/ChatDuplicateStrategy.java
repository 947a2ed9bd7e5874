/*
 * Refuses a chat whose type and content match one accepted within the last `interval` of elapsed
 * realtime. onSendMessage stamps the very first send and records it without any check. Every later
 * send goes through checkDuplicate. It looks up the last accepted time for that type/text pair in
 * recordMap and refreshes that time only when the send is accepted. Keys come from ChatLite.of,
 * which interns instances in a static map shared by every instance of this class. Incoming
 * messages are ignored.
 */
package com.cymevio.claw.utils.chat;

import android.os.SystemClock;
import android.util.Pair;

import com.quararen.util.Logger;
import com.cymevio.claw.proto.gateway.Msg;

import java.util.HashMap;

/**
 * 不能发重复信息策略。
 */
public class ChatDuplicateStrategy extends ChatStrategy {
    private static final String TAG = "ChatDuplicateStrategy";

    /**
     * Key for recordMap. Equality and hash come from type and text, so equal type/text pairs match
     * even when of() hands back a new instance.
     */
    private static final class ChatLite {
        private static final String TAG = "ChatLite";

        /**
         * When the intern map already holds more than this many entries, the next of() call
         * empties it, so the map can reach 101 entries before a clear. Keys that were cleared are
         * rebuilt on demand and still match recordMap keys through equals.
         */
        private static final int MAX_CACHE_SIZE = 100;
        private static final HashMap<Pair<Integer, String>, ChatLite> sObjectMap = new HashMap<Pair<Integer, String>, ChatLite>();

        public final int type;
        public final String text;

        private ChatLite(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChatLite)) {
                return false;
            }
            ChatLite other = (ChatLite) o;
            return type == other.type && text.equals(other.text);
        }

        @Override
        public int hashCode() {
            // Must stay consistent with equals, since both use only type and text.
            return 31 * type + text.hashCode();
        }

        // Interned instances, so equal type/text pairs share one map key
        public static final ChatLite of(int type, String text) {
            // Rejects null content here, because equals and hashCode call methods on text.
            if (null == text) {
                throw new IllegalArgumentException("text should NOT be null!");
            }

            if (sObjectMap.size() > MAX_CACHE_SIZE) {
                Logger.debug(TAG, "[create] sObjectMap.clear() ...");
                sObjectMap.clear();
            }

            Pair<Integer, String> pair = Pair.create(type, text);
            ChatLite object = sObjectMap.get(pair);
            if (null == object) {
                Logger.debug(TAG, "[create] object miss ...");
                object = new ChatLite(type, text);
                sObjectMap.put(pair, object);
            } else {
                Logger.debug(TAG, "[create] object hit ...");
            }
            return object;
        }
    }

    private final long interval;
    /**
     * Serves only as a first-call marker: it is set once on the first send and is never updated
     * afterwards.
     */
    private long sendElapsedTime = 0L;
    /**
     * Grows by one entry per distinct accepted type/text pair. Entries are overwritten on later
     * acceptance and are never removed.
     */
    private HashMap<ChatLite, Long> recordMap = new HashMap<ChatLite, Long>();

    public ChatDuplicateStrategy(long interval) {
        super(FLAG_FOUR);
        this.interval = interval;
    }

    @Override
    public void onReceiveMessage(Msg.ChatNotify notify) {
    }

    @Override
    public boolean onSendMessage(Msg.ChatUp up) {
        boolean available = true;

        final long current = SystemClock.elapsedRealtime();
        Logger.debug(TAG, ", [onSendMessage], chat.type: " + up.getType() + ", chat.content: " + up.getContent() + ", current: " + current + ", mSendElapsedTime: " + sendElapsedTime);

        // The first send is always allowed and recorded without a lookup.
        if (0L == sendElapsedTime) {
            Logger.debug(TAG, ", [onSendMessage]the first time ...");
            sendElapsedTime = current;
            recordMap.put(ChatLite.of(up.getType(), up.getContent()), sendElapsedTime);
        } else {
            available = checkDuplicate(up, current);
        }

        return available;
    }

    /**
     * Example with interval 10000: a pair accepted at 5000 is refused at 15000, because the
     * difference of 10000 is not greater than interval. It is accepted at 15001, which also moves
     * its stamp to 15001. A refused send leaves the stamp unchanged, so repeated attempts do not
     * extend the wait.
     */
    public boolean checkDuplicate(Msg.ChatUp up, long elapsedTime) {
        boolean available = false;

        final ChatLite chatLite = ChatLite.of(up.getType(), up.getContent());

        Long savedElapsedTime = recordMap.get(chatLite);
        if (null == savedElapsedTime) {
            Logger.debug(TAG, ", [filter]not duplicate ...");
            available = true;
        } else {
            Logger.debug(TAG, ", [filter]is duplicate ...");
            // check interval
            if ((elapsedTime - savedElapsedTime) > interval) {
                Logger.debug(TAG, ", [filter]is duplicate, but interval is enough ...");
                available = true;
            } else {
                Logger.debug(TAG, " [filter] discard duplicate, chatLite.type: " + chatLite.type + ", chatLite.text: " + chatLite.text + ", elapsedTime: "  + elapsedTime);
            }
        }

        if (available) {
            Logger.debug(TAG, " [filter] put to record, chatLite.type: " + chatLite.type + ", chatLite.text: " + chatLite.text + ", elapsedTime: "  + elapsedTime);
            recordMap.put(chatLite, elapsedTime);
        }

        return available;
    }
}
