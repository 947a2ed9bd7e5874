/*
 * Plays the bundled live_course video on a SurfaceView through a MediaPlayer and pauses it at the
 * cue times handed out by GuideSteps. progressChecker polls the position every 100 ms and pauses
 * once it lands inside the current cue's window, saving the position. A touch resumes only when
 * that saved position is in the window, which also advances to the next step. Playback is started
 * by resumeCheck, which is posted at onResume and from surfaceCreated and does nothing until the
 * surface exists. Once the video completes or the steps run out, the activity finishes, and every
 * finish posts StateCode(3).
 */
package com.cymevio.pick.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.quararen.util.Logger;
import com.gallania.base.BaseActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.GuideBinding;
import com.cymevio.claw.utils.events.StateCode;

public class GuideActivity extends BaseActivity<GuideBinding> implements MediaPlayer.OnCompletionListener {

    private static final long POLL_INTERVAL_MS = 100;
    private static final long ONE_SECOND_MS = 1000;
    /**
     * Length of the cue window after each step time, in milliseconds (300).
     */
    private static final long WINDOW_MS = 3 * 100;
    private Uri videoUri;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private GuideSteps steps;
    private GuideStep currentStep;
    private boolean surfaceReady = false;
    /**
     * Position in milliseconds where playback restarts; it is set when a cue pause happens or when
     * the surface is destroyed during playback.
     */
    private int savedPosition = 0;
    private boolean finished = false;
    /**
     * Set in onPause and cleared by the next prepare, so only the first restart after a pause gets
     * the shorter first poll.
     */
    private boolean resumeFromPause;

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        steps = new GuideSteps();
        // Resolves the raw video resource through an android.resource URI built from the package
        // name, so the file is read from the APK.
        videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.live_course);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        bindSurface();
        // Takes the first step (2.2 s) before any playback, so shouldTriggerStep never sees a null
        // step at the first poll.
        currentStep = steps.nextStep();
    }

    private void bindSurface() {
        surfaceHolder = mBinding.surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                player.setDisplay(surfaceHolder);
                // A surface that comes after the check posted at resume starts playback itself.
                baseHandler.removeCallbacks(resumeCheck);
                baseHandler.post(resumeCheck);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                if (player.isPlaying()) {
                    // The player is stopped, not just paused, so the next playback must go through
                    // startPlayback's reset and prepare; the position is kept only if the player
                    // was playing.
                    savedPosition = player.getCurrentPosition();
                    player.stop();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tests the saved pause position, not the live one, so a touch resumes only right
                // after a cue pause. Once resumePlayback advances currentStep, the old position no
                // longer matches the new window, so later touches are ignored until the next pause
                // (or until finished).
                if (shouldTriggerStep(savedPosition))
                    resumePlayback();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    Runnable progressChecker = new Runnable() {
        @Override
        public void run() {
            // Polls until the position enters the current cue window, then pauses and stops
            // rescheduling itself; the next poll is scheduled again by resumePlayback or
            // startPlayback.
            int currentTime = player.getCurrentPosition();
            Logger.debug("currentTime--->videoPause" + player.getCurrentPosition());
            if (shouldTriggerStep(currentTime)) {
                pausePlayback();
            } else {
                baseHandler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    private boolean shouldTriggerStep(int currentTime) {
        // Step time in seconds times 1000 gives the window in milliseconds, exclusive at the start
        // and inclusive at the end. For the 2.2 s step the window is (2200, 2500]: 2200 does not
        // trigger and 2300 does. finished makes it true for any position, so after completion any
        // touch goes on to resumePlayback.
        return (currentTime > currentStep.time * ONE_SECOND_MS
                && currentTime <= currentStep.time * ONE_SECOND_MS + WINDOW_MS) || finished;
    }

    private void pausePlayback() {
        if (player != null && player.isPlaying()) {
            savedPosition = player.getCurrentPosition();
            player.pause();
            baseHandler.removeCallbacks(progressChecker);
        }
    }

    /**
     * After completion, a touch finishes the activity. Otherwise it restarts the player and moves
     * to the next step; if none is left, the activity finishes, and if one is, polling starts
     * again for its window.
     */
    private void resumePlayback() {
        try {
            if (player != null && !player.isPlaying()) {
                if (finished) {
                    finish();
                } else {
                    Logger.debug("currentTime--->videoResume" + currentStep.time);
                    player.start();
                    currentStep = steps.nextStep();
                    baseHandler.removeCallbacks(progressChecker);
                    if (currentStep == null) {
                        finish();
                    } else {
                        baseHandler.postDelayed(progressChecker, POLL_INTERVAL_MS);
                    }
                }

            }
        } catch (IllegalStateException e) {
        }
    }

    private void startPlayback(int pos, Uri uri) {
        try {
            player.reset();
            // Sets the data source again after reset on every call, because the player may have
            // been stopped when the surface went away.
            player.setDataSource(getActivityContext(), uri);
            player.setDisplay(mBinding.surfaceView.getHolder());
            player.setLooping(false);
            player.prepareAsync();
            player.setOnPreparedListener(mediaPlayer -> {
                // Seeking to the saved position before start makes a restart continue from the
                // last pause point, or from 0 on first launch.
                player.seekTo(pos);
                player.start();
                baseHandler.removeCallbacks(progressChecker);
                // 从暂停恢复时更快开始检查进度
                baseHandler.postDelayed(progressChecker, resumeFromPause ? 33 : POLL_INTERVAL_MS);
                resumeFromPause = false;
            });
            player.setOnCompletionListener(this);
        } catch (Exception e) {
            Logger.debug("GuideActivity--Play--error");
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private Runnable resumeCheck = new Runnable() {
        @Override
        public void run() {
            if (surfaceReady) {
                startPlayback(savedPosition, videoUri);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        baseHandler.removeCallbacks(resumeCheck);
        // Delayed by 10 ms and deduplicated with surfaceCreated's post, so playback starts once,
        // whichever of resume or surface creation comes last.
        baseHandler.postDelayed(resumeCheck, 10);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!surfaceReady) {
            // Registers a fresh surface callback only when the surface is gone, so the restarted
            // activity gets surfaceCreated again to start playback.
            bindSurface();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumeFromPause = true;
        // resumeFromPause is set before pausing so the next startPlayback uses the shorter first
        // poll.
        pausePlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player becomes null here; pausePlayback and resumePlayback check for null, but the
        // surface callbacks and progressChecker do not.
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the video has completed.
        if (finished) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish() on every finish path: back after completion, a touch after
        // completion, or running out of steps.
        EventBusTop.getDefault().post(new StateCode(3));
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Stops polling, and finished makes shouldTriggerStep true, so the next touch finishes the
        // activity.
        finished = true;
        baseHandler.removeCallbacks(progressChecker);
    }
}
