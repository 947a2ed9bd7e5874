package com.cymevio.pick.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * A new player's gift popup, received, leads to the guide video, which plays once its
 * surface comes; the video's pause points come once each in time order until it ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceSurfaceView.class)
public class GuideStepsTest extends GuestOnMainScreen {

    @Test
    public void newPlayersGiftLeadsToTheGuideVideoPlaying() {
        // The phone plays whatever video it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A player who has just registered with their phone number.
        SessionUser.keepMobileLogin("13800000099");
        startMainScreen();
        View receive = Screens.inDialog(R.id.btn_receive);
        assertEquals("50 coins", ((TextView) Screens.inDialog(R.id.coin_prize_tv)).getText().toString());
        receive.performClick();
        Screens.inDialog(R.id.btn_receive_confirm).performClick();

        GuideActivity guide = Screens.opened(GuideActivity.class);
        Screens.runClockUntil(() -> ReflectionHelpers.<MediaPlayer>getField(guide, "player").isPlaying());
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(guide, "player").isPlaying());
    }

    @Test
    public void stepsComeInTimeOrderOnceEachAndStartAgainOnReset() {
        GuideSteps steps = new GuideSteps();
        float last = 0;
        int count = 0;
        for (GuideStep step = steps.nextStep(); step != null; step = steps.nextStep()) {
            assertTrue(step.time > last);
            last = step.time;
            step.action.run();
            count++;
        }
        assertEquals(8, count);
        assertEquals(35.0f, last, 0f);
        assertNull(steps.nextStep());

        steps.resetSteps();
        assertEquals(2.2f, steps.nextStep().time, 0f);
    }
}
