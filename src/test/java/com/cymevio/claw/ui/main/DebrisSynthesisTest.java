package com.cymevio.claw.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 18: when the main screen comes up, the fragments the user holds whole of a doll are made
 * into that doll, and a popup tells which.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DebrisSynthesisTest {
    @Rule
    public final StandInSession session = new StandInSession();
    private ActivityController<MainActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void fragmentsHeldWholeShowTheDollMade() throws Exception {
        // Mia holds all four fragments of the Hug Rabbit.
        session.loginByMobile("13800000001");
        SessionUser.keepMobileLogin("13800000001");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        MainActivity main = (screen = Robolectric.buildActivity(MainActivity.class).setup()).get();

        TextView shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.debris_iv) != null) {
                    shown = dialog.findViewById(R.id.content_tv);
                }
            }
        }
        assertNotNull(shown);
        assertEquals(main.getString(R.string.debris_synthesized, "Hug Rabbit"), shown.getText().toString());
    }
}
