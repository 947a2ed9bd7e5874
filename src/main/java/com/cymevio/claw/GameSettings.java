/*
 * Keeps the player's game settings in a PreferenceStore named game_settings, reached through one
 * shared instance built on first use. Each boolean, int or long setting has a getter and a setter.
 * The getter returns a fixed default until its key has been written. putInt and setCrashRoomId
 * write under a key the caller passes in, not under one of the constants below.
 */
package com.cymevio.claw;

import android.content.Context;

import com.quararen.util.AppContext;
import com.quararen.util.PreferenceStore;

/**
 * The player's game settings: sounds, push, camera, audience state, the voice prompt count and
 * the room to restore after a crash.
 */
public class GameSettings extends PreferenceStore {

    /**
     * These names are the stored keys: after renaming one, values saved under the old name are no
     * longer read, and its getter returns the default.
     */
    private static final String BG_MUSIC_KEY = ":bg_music";
    private static final String OPERATE_MUSIC_KEY = ":operate_music";
    private static final String PUSH_KEY = ":push";
    private static final String AUTO_CAMERA_KEY = ":auto_camera";
    private static final String AUDIENCE_ACTION_KEY = ":audience_action";
    private static final String VOICE_PUSH_KEY = ":voice_push";
    private static final String VOICE_PUSH_SHOW_COUNT_KEY = ":voice_push_show_count";
    private static final String VOICE_PUSH_SHOW_TIME_KEY = ":voice_push_show_time";
    private static final String SELECTION_TIME_KEY = ":selection_time";

    private static GameSettings current;

    private GameSettings(Context context) {
        super(context, "game_settings");
    }

    /**
     * Synchronized so that two first calls still build only one instance; the store is made from
     * AppContext.get(), which BaseApplication.onCreate sets.
     */
    public static synchronized GameSettings getCurrent() {
        if (current == null) {
            current = new GameSettings(AppContext.get());
        }
        return current;
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    /** Keeps the id of the room being played, so the next start can take the player back. */
    public void setCrashRoomId(String key, int roomId) {
        // The caller picks the key, so whatever reads the room id back must pass the same key.
        put(key, roomId);
    }

    /**
     * Sounds and push default to on; camera, audience action and voice push default to off.
     */
    public boolean isBgMusicOpen() {
        return get(BG_MUSIC_KEY, true);
    }

    public void setBgMusicOpen(boolean open) {
        put(BG_MUSIC_KEY, open);
    }

    public boolean isOperateMusicOpen() {
        return get(OPERATE_MUSIC_KEY, true);
    }

    public void setOperateMusicOpen(boolean open) {
        put(OPERATE_MUSIC_KEY, open);
    }

    public boolean isPushOpen() {
        return get(PUSH_KEY, true);
    }

    public void setPushOpen(boolean open) {
        put(PUSH_KEY, open);
    }

    public boolean isAutoCameraOpen() {
        return get(AUTO_CAMERA_KEY, false);
    }

    public void setAutoCameraOpen(boolean open) {
        put(AUTO_CAMERA_KEY, open);
    }

    public boolean isAudienceAction() {
        return get(AUDIENCE_ACTION_KEY, false);
    }

    public void setAudienceAction(boolean action) {
        put(AUDIENCE_ACTION_KEY, action);
    }

    public boolean isVoicePush() {
        return get(VOICE_PUSH_KEY, false);
    }

    /**
     * 0 until setVoicePushShowCount stores a count.
     */
    public int getVoicePushShowCount() {
        return get(VOICE_PUSH_SHOW_COUNT_KEY, 0);
    }

    public void setVoicePushShowCount(int count) {
        put(VOICE_PUSH_SHOW_COUNT_KEY, count);
    }

    public long getVoicePushShowTime() {
        return get(VOICE_PUSH_SHOW_TIME_KEY, 0L);
    }

    public void setVoicePushShowTime(long time) {
        put(VOICE_PUSH_SHOW_TIME_KEY, time);
    }

    public long getSelectionTime() {
        return get(SELECTION_TIME_KEY, 0L);
    }

    public void setSelectionTime(long time) {
        put(SELECTION_TIME_KEY, time);
    }
}
