package com.prinonix.lib.manager;

import com.prinonix.lib.sdk.game.GameStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The views that follow the game's status: regist(listener, true) adds one, false removes it.
 */
public final class GameStatusManager {
    private static final GameStatusManager INSTANCE = new GameStatusManager();

    private final List<GameStatusListener> listeners = new CopyOnWriteArrayList<>();

    private GameStatusManager() {
    }

    public static GameStatusManager getInstance() {
        return INSTANCE;
    }

    public void regist(GameStatusListener listener, boolean register) {
        if (register) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }
}
