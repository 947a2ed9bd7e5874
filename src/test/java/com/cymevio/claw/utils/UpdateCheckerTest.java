package com.cymevio.claw.utils;

import static org.junit.Assert.assertEquals;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: "check update" in the settings asks the server for the newest version; the stand-in has
 * none newer than this build, which the screen says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UpdateCheckerTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void checkFromTheSettingsSaysThisIsTheLatestVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.check_update_view).performClick();
        StandInSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This is the latest version", ShadowToast.getTextOfLatestToast());
    }
}
