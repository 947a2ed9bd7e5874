/*
 * Holds a process-wide, thread-safe FIFO of pending level-change messages that LevelUpgradeManager
 * polls one at a time to show upgrade dialogs. Producers add received changes through enqueue or a
 * locally built check entry through enqueueCurrentLevel. After release drops the queue, adds are
 * ignored, isEmpty reports true and poll returns null, while getInstance keeps returning the same
 * instance.
 */
package com.cymevio.claw.utils.gradient;

import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.proto.gateway.Msg;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LevelChangeQueue {

    public static final int ACTION_CHECK = -1001;
    
    private Queue<Msg.LevelChange> pending;
    private static LevelChangeQueue instance;

    private boolean paused = false;
    
    private LevelChangeQueue() {
        pending = new ConcurrentLinkedQueue<>();
    }

    public static LevelChangeQueue getInstance() {
        synchronized (LevelChangeQueue.class) {
            if (instance == null) {
                instance = new LevelChangeQueue();
            }
            
            return instance;
        }
    }

    public void enqueueCurrentLevel() {
        // Reads the field once, so a release on another thread between the null check and the add
        // cannot turn it null mid-call.
        final Queue<Msg.LevelChange> queue = pending;
        if (queue == null) {
            return ;
        }
        
        final int rank = AppConfigManager.getInstance().getRankForLevel(UserSession.getLevel());
        // Only ranks of 1 or more qualify, and only while the level is not marked initialized.
        final boolean isAvailable = rank >= 1 &&
                !AppConfig.getInstance().isLevelInitialized();
        if (isAvailable) {
            final Msg.LevelChange levelChange = Msg.LevelChange.newBuilder()
                    .setAction(ACTION_CHECK)
                    .setLevel(UserSession.getLevel())
                    .build();
            // Skips the add when an equal entry is already waiting, so repeated calls for the same
            // level queue it once.
            if (!queue.contains(levelChange)) {
                queue.add(levelChange);
            }
        }
    }
    
    public void enqueue(Msg.LevelChange change) {
        if (pending != null) {
            pending.add(change);
        }
    }

    public boolean isEmpty() {
        return pending == null || pending.isEmpty();
    }

    public Msg.LevelChange poll() {
        return pending == null ? null : pending.poll();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void release() {
        pending = null;
        paused = false;
    }

}
