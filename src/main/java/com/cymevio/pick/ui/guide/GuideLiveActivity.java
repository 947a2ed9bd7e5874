/*
 * Plays the bundled live_course video in a VideoView with a MediaController and pauses it at the
 * cue times handed out by GuideSteps. The MediaPlayer that the VideoView passes to onPrepared is
 * kept and used directly for the cue pause and resume; polling starts only after that callback. A
 * touch resumes only when the saved pause position is inside the current cue window, and that also
 * advances the step. When the video completes or the steps run out, the activity finishes and
 * posts StateCode(3). Back is ignored until completion.
 */
package com.cymevio.pick.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.MediaController;

import com.quararen.util.Logger;
import com.gallania.base.BaseActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.GuideActivityPlayBinding;
import com.cymevio.claw.utils.events.StateCode;

public class GuideLiveActivity extends BaseActivity<GuideActivityPlayBinding> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final long POLL_INTERVAL_MS = 100;
    private static final long ONE_SECOND_MS = 1000;
    private static final long WINDOW_MS = 3 * 100;
    private int savedPosition;
    private MediaPlayer player;
    private GuideSteps steps;
    private GuideStep currentStep;
    /**
     * Set only on completion; it makes every touch finish the activity.
     */
    private boolean finished = false;

    /**
     * A handler owned by this activity, separate from the base class's handler; onDestroy clears
     * progressChecker from it.
     */
    private final Handler handler = new Handler();

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        return true;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.guide_activity_play;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        steps = new GuideSteps();
        MediaController controller = new MediaController(this);
        mBinding.videoView.setMediaController(controller);
        mBinding.videoView.setOnPreparedListener(this);
        mBinding.videoView.setOnCompletionListener(this);
        String videourl = "android.resource://" + getPackageName() + "/" + R.raw.live_course;
        Uri uri = Uri.parse(videourl);
        mBinding.videoView.setVideoURI(uri);
        mBinding.videoView.requestFocus();
        try {
            // start() before preparation only requests playback; an IllegalStateException here is
            // swallowed, so playback may still begin after onPrepared.
            mBinding.videoView.start();
        } catch (IllegalStateException e) {
        }

        // Takes the first step (2.2 s) so shouldTriggerStep has a step before the first poll,
        // which comes only after onPrepared.
        currentStep = steps.nextStep();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tests savedPosition, which pausePlayback sets at the cue, so a touch resumes
                // only right after a cue pause and not after the step has advanced.
                if (shouldTriggerStep(savedPosition))
                    resumePlayback();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    Runnable progressChecker = new Runnable() {
        @Override
        public void run() {
            int currentTime = mBinding.videoView.getCurrentPosition();
            Logger.debug("currentTime--->videoPause" + mBinding.videoView.getCurrentPosition());
            if (shouldTriggerStep(currentTime)) {
                pausePlayback();
            } else {
                handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    private boolean shouldTriggerStep(int currentTime) {
        // The window is (time×1000, time×1000+300] ms, so for the 6.5 s step it is (6500, 6800].
        // finished overrides the window.
        return (currentTime > currentStep.time * ONE_SECOND_MS
                && currentTime <= currentStep.time * ONE_SECOND_MS + WINDOW_MS) || finished;
    }

    private void pausePlayback() {
        try {
            // The position comes from the VideoView and polling is cancelled even when no player
            // has been prepared yet; only the actual pause needs the player.
            savedPosition = mBinding.videoView.getCurrentPosition();
            Logger.debug("currentTime--->videoPause" + savedPosition);
            handler.removeCallbacks(progressChecker);
            if (player != null) {
                player.pause();
            }
        } catch (IllegalStateException e) {
        }
    }

    private void resumePlayback() {
        try {
            if (player != null && !player.isPlaying()) {
                if (finished) {
                    finish();
                } else {
                    Logger.debug("currentTime--->videoResume" + currentStep.time);
                    // Starts the stored MediaPlayer directly rather than the VideoView, then
                    // advances the step. If no step is left the activity finishes; otherwise
                    // polling restarts.
                    player.start();
                    currentStep = steps.nextStep();
                    handler.removeCallbacks(progressChecker);
                    if (currentStep == null) {
                        finish();
                    } else {
                        handler.postDelayed(progressChecker, POLL_INTERVAL_MS);
                    }
                }

            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Keeps the prepared player for pausePlayback and resumePlayback; until this runs, both
        // skip the player.
        this.player = mediaPlayer;
        // Polling begins only once the video is prepared, 100 ms later.
        handler.postDelayed(progressChecker, POLL_INTERVAL_MS);
    }

    @Override
    public void onBackPressed() {
        if (finished) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        EventBusTop.getDefault().post(new StateCode(3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // savedPosition is written in pausePlayback and, while playing, in onPause; before the first
        // pause it is 0 and no seek happens.
        if (savedPosition > 0) {
            // Seeks the VideoView back to the saved point before resuming it.
            mBinding.videoView.seekTo(savedPosition);
            mBinding.videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBinding.videoView.isPlaying()) {
            savedPosition = mBinding.videoView.getCurrentPosition();
        }
        // The position is written only while playing, so a position saved at a cue pause is kept
        // and not overwritten by a later onPause.
        mBinding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Suspends the VideoView and removes any pending poll before the base teardown, so
        // progressChecker cannot run after the view is gone.
        mBinding.videoView.suspend();
        handler.removeCallbacks(progressChecker);
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Stops polling, and finished makes the next touch finish the activity.
        finished = true;
        handler.removeCallbacks(progressChecker);
    }
}
