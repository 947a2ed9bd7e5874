/*
 * Plays a full-screen door animation while the app moves between a live room and a hidden room.
 * The static helpers enterRoom and enterHideRoom fetch a Room through RoomApi and start the target
 * live activity. They then start this activity on top of it and finish the calling activity
 * EXIT_DELAY_MS later. The static inTransition flag is shared by every enterHideRoom call: it is
 * set when a hidden-room launch begins and cleared by that launch's delayed finish, and a request
 * made in between only posts a ReturnRoomEvent. The instance side reads twoFloor, may play a
 * sound, runs closeDoor or openDoor on changeFloorView, and finishes when the view reports that
 * the animation has ended.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.StatusBarUtils;
import com.gallania.base.BaseActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.databinding.ActivityChangeFloorBinding;
import com.cymevio.claw.event.EnterHideRoomEvent;
import com.cymevio.claw.event.ReturnRoomEvent;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.live.hero.HeroLiveActivity;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.utils.LoadingUtils;
import com.quararen.util.MainHandler;

/**
 * Full screen floor change animation shown while switching between a live room and its hide room.
 */
public class ChangeFloorActivity extends BaseActivity<ActivityChangeFloorBinding> {

    /**
     * Values stored in the "hide_from" extra. enterRoom opens HeroLiveActivity only for TYPE_HERO
     * and opens LiveActivity for any other value.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HERO = 3;
    public static final int HIDE_FROM_CODE = 5;

    /**
     * 7000 ms, which is 800 ms less than SHOW_DELAY_MS. Both helpers finish the calling activity
     * this long after starting the target and the animation. SHOW_DELAY_MS is passed to the target
     * as "room_show_delay". INTRO_DELAY_MS is the delay HideLiveActivity waits before showing its
     * guide.
     */
    public static final long EXIT_DELAY_MS = 7800 - 800;
    public static final long SHOW_DELAY_MS = 7800;
    public static final long INTRO_DELAY_MS = 12400;

    private static final String EXTRA_TWO_FLOOR = "two_floor";

    /**
     * Static, so it is shared across activities in the process. Only enterHideRoom reads and
     * writes it.
     */
    private static boolean inTransition = false;

    private boolean twoFloor;
    private SoundPool soundPool;

    /**
     * Both the sound-load callback and the 2000 ms fallback in setViewData can reach
     * playChangeAnimation, and this flag lets only the first of them run it.
     */
    private volatile boolean animStarted = false;

    public static Intent createIntent(Context context, boolean twoFloor) {
        Intent intent = new Intent(context, ChangeFloorActivity.class);
        intent.putExtra(EXTRA_TWO_FLOOR, twoFloor);
        return intent;
    }

    /**
     * On success the loading indicator is dismissed even when the result is then ignored. On error
     * the caller is finished only when the error has a message.
     */
    public static void enterRoom(final Activity activity, final int type, int roomId) {
        RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                onRoomLoaded(room);
            }

            public void onRoomLoaded(Room room) {
                LoadingUtils.dismiss(activity);
                // When the activity is gone or the room is null, nothing is started and the caller
                // stays open.
                if (activity == null
                        || activity.isFinishing()
                        || room == null) {
                    return;
                }

                Intent intent = new Intent();
                if (type == TYPE_HERO) {
                    intent.setClass(activity, HeroLiveActivity.class);
                } else {
                    intent.setClass(activity, LiveActivity.class);
                }
                intent.putExtra("room_info", JsonUtil.toJson(room));
                intent.putExtra("hide_from", HIDE_FROM_CODE);
                intent.putExtra("room_show_delay", SHOW_DELAY_MS);
                // The room activity is started before ChangeFloorActivity, so the animation sits
                // above the new room while the room loads underneath.
                activity.startActivity(intent);

                Intent change = ChangeFloorActivity.createIntent(activity, false);
                activity.startActivity(change);

                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!activity.isFinishing())
                            activity.finish();
                    }
                }, EXIT_DELAY_MS);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error with no message shows no toast and leaves both the caller and the
                // loading indicator in place.
                if (activity != null && !activity.isFinishing() && e != null && e.getMessage() != null) {
                    ToastUtil.showError(activity, e.getMessage());
                    dismissAndFinish(activity);
                }
            }
        });
    }

    /**
     * inTransition is checked here and again after the response, because another call can begin
     * while this request is in flight.
     */
    public static void enterHideRoom(Activity activity, int hideRoomId, int roomId) {
        if (inTransition) {
            postReturnRoom(roomId);
            return;
        }

        // Without a hide room id the user enters as player
        boolean hidePlayer = hideRoomId == 0;

        HttpCallback<Room> callback = new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                onRoomLoaded(room);
            }

            public void onRoomLoaded(Room room) {
                if (activity == null
                        || activity.isFinishing()
                        || room == null) {
                    // Every failure path on this callback sends the user back by posting a
                    // ReturnRoomEvent for roomId.
                    postReturnRoom(roomId);
                    return;
                }

                if (inTransition) {
                    postReturnRoom(roomId);
                    return;
                }
                // The flag is set before any activity is started, and only the delayed runnable
                // below clears it.
                inTransition = true;

                EventBusTop.getDefault().post(new EnterHideRoomEvent());

                Intent intent = HideLiveActivity.createIntent(activity, room, roomId, hidePlayer, SHOW_DELAY_MS);
                activity.startActivity(intent);

                Intent change = ChangeFloorActivity.createIntent(activity, true);
                activity.startActivity(change);

                MainHandler.postDelayed(() -> {
                    // Once timeout, exit room.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    inTransition = false;
                }, EXIT_DELAY_MS);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postReturnRoom(roomId);
                if (activity != null && !activity.isFinishing() && e != null && e.getMessage() != null) {
                    ToastUtil.show(activity, e.getMessage());
                }
            }
        };

        // A hide player asks the server for the hidden room above roomId. Otherwise the given
        // hideRoomId is loaded directly.
        if (hidePlayer) {
            RoomApi.getHideRoom(roomId, callback);
        } else {
            RoomApi.getRoomInfo(hideRoomId, callback);
        }
    }

    /**
     * Dismisses the loading indicator, then finishes the activity unless it is already finishing.
     */
    public static void dismissAndFinish(Activity activity) {
        LoadingUtils.dismiss(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private static void postReturnRoom(int roomId) {
        ReturnRoomEvent event = new ReturnRoomEvent();
        event.roomId = roomId;
        EventBusTop.getDefault().post(event);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_change_floor;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // enterHideRoom passes true, which closes the door. enterRoom passes false, which opens
        // it.
        twoFloor = getIntent().getBooleanExtra(EXTRA_TWO_FLOOR, false);
        playIntroSound();
        // This is a fallback that starts the animation after 2000 ms if the sound has not loaded
        // by then. animStarted turns the later of the two calls into a no-op.
        baseHandler.postDelayed(() -> playChangeAnimation(),
                2000);
    }

    private void playChangeAnimation() {
        if (!animStarted) {
            mBinding.changeFloorView.setVisibility(View.VISIBLE);
            animStarted = true;

            if (twoFloor) {
                mBinding.changeFloorView.closeDoor();
            } else {
                mBinding.changeFloorView.openDoor();
            }
            // The activity finishes as soon as the view reports that the animation has ended.
            mBinding.changeFloorView.setOnAnimEndListener(rawRes -> finish());
        }
    }

    private void playIntroSound() {

        // With operation music turned off, the animation starts at once and no SoundPool is
        // created.
        if (!GameSettings.getCurrent().isOperateMusicOpen()) {
            playChangeAnimation();
        } else {
            // A pool of at most 3 streams on STREAM_MUSIC. onDestroy releases it.
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 5);
            soundPool.load(this, R.raw.red_packet_change_floor, 1);
            // The animation starts as soon as the sound is ready
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                playChangeAnimation();
                AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // The playback volume is the music stream's current level over its maximum.
                    // For example, 6 of 15 gives 0.4 for both the left and right channel.
                    float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Plays with priority 1, loop 0 (play once) and rate 1 (normal speed).
                    soundPool.play(sampleId,
                            volume,
                            volume,
                            1,
                            0,
                            1);
                }
            });
        }
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }

        // Cancels the view's timer so that it does not keep running after the activity is gone.
        if (mBinding != null && mBinding.changeFloorView != null) {
            mBinding.changeFloorView.cancelTimer();
        }

        super.onDestroy();
    }
}
