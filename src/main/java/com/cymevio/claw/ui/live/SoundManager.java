/*
 * Plays short UI sound effects through one SoundPool. init loads each effect's raw resource, maps
 * the effect to the pool's sample id, and reads from the settings whether operate sounds are on.
 * play does nothing before init, after release, or while sounds are off. Volume follows the music
 * stream's current level as a fraction of its maximum.
 */
package com.cymevio.claw.ui.live;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quararen.util.AppContext;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {

    /**
     * The id numbers are not used for playback. play looks effects up in the soundIds map.
     */
    public enum SoundEffect {
        CatchFail(1),
        CatchSuccess(2),
        ExchangeCoin(3),
        OnlineGame(4),
        Operate(5),
        OperateClaw(50),
        OperateMoving(51),
        SharePrinter(6),
        SwitchCamare(7),
        RedPacketClick(8),
        RedPacketLaunchRocket(9),
        PinBallGameStart(10),
        GameEndTime(11),
        ReadyGo(12);


        private int id;

        SoundEffect(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    private Map<SoundEffect, Integer> soundIds = null;
    private SoundPool soundPool;
    private boolean enabled = false;

    private static SoundManager instance = null;

    private SoundManager() {

    }

    public static SoundManager getInstance() {
        // Creation is synchronized, so concurrent first callers share one instance.
        synchronized (SoundManager.class) {
            if (instance == null)
                instance = new SoundManager();
            return instance;
        }
    }

    public void init(Context context) {
        // 初始化声音
        soundIds = new HashMap<>(12);
        // At most 15 sounds play at once, on the music stream.
        soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 5);

        // SoundPool.load is asynchronous, so playing an effect before its sample finishes loading
        // may be silent.
        soundIds.put(SoundEffect.CatchFail, soundPool.load(context, R.raw.catch_fail_music, 1));
        soundIds.put(SoundEffect.CatchSuccess, soundPool.load(context, R.raw.catch_success_music, 1));
        soundIds.put(SoundEffect.ExchangeCoin, soundPool.load(context, R.raw.game_exchange_music, 1));
        soundIds.put(SoundEffect.OnlineGame, soundPool.load(context, R.raw.game_online_music, 1));
        soundIds.put(SoundEffect.Operate, soundPool.load(context, R.raw.game_operate_music, 1));
        soundIds.put(SoundEffect.OperateMoving, soundPool.load(context, R.raw.game_operate_moving_music, 1));
        soundIds.put(SoundEffect.OperateClaw, soundPool.load(context, R.raw.game_operate_claw_music, 1));
        soundIds.put(SoundEffect.SharePrinter, soundPool.load(context, R.raw.share_printer_music, 1));
        soundIds.put(SoundEffect.SwitchCamare, soundPool.load(context, R.raw.switch_camare_music, 1));
        soundIds.put(SoundEffect.RedPacketClick, soundPool.load(context, R.raw.red_packet_click, 1));
        soundIds.put(SoundEffect.RedPacketLaunchRocket, soundPool.load(context, R.raw.red_packet_launch_rocket, 1));
        soundIds.put(SoundEffect.PinBallGameStart, soundPool.load(context, R.raw.game_pinball_music, 1));
        soundIds.put(SoundEffect.GameEndTime, soundPool.load(context, R.raw.game_end_time_music, 1));
        soundIds.put(SoundEffect.ReadyGo, soundPool.load(context, R.raw.ready_go, 1));

        // Read only here, so a later settings change takes effect only after init runs again.
        enabled = GameSettings.getCurrent().isOperateMusicOpen();
    }


    public void play(SoundEffect soundEffect) {
        if (!enabled || soundPool == null || soundIds == null)
            return;
        Integer id = soundIds.get(soundEffect);
        if (id == null)
            return;
        AudioManager am = (AudioManager) AppContext.get().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // The cast avoids integer division. For example, a level of 9 out of 15 gives 0.6 for
            // both channels.
            float vol = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Priority 1, no loop (0), normal rate (1f).
            soundPool.play(id, vol, vol, 1, 0, 1f);
        }
    }

    /**
     * The pool field is not set to null. Clearing enabled and the map is what stops play, and init
     * must run again before sounds can play.
     */
    public void release() {
        if (soundPool != null)
            soundPool.release();
        if (soundIds != null)
            soundIds.clear();
        enabled = false;
    }


}
