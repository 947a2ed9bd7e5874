package com.cymevio.claw.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: WeChat login from the login screen. It waits for the user agreement to be accepted; the
 * sign-in service then answers cancelled, and the screen says so and offers its buttons again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {
    @Test
    public void wechatLoginNeedsTheAgreementAndRecoversFromACancelledSignIn() {
        // Frames come with the clock, so that the endless title animation does not spin the looper.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.login_by_wechat).performClick();
        assertEquals("Please agree to the user agreement first", ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.text_declaration)).setChecked(true);
        screen.findViewById(R.id.login_by_wechat).performClick();
        assertEquals("Loading failed", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.login_by_qq).isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
