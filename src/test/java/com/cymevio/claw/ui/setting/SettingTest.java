package com.cymevio.claw.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 61: logging out from the settings ends the session on the server and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Before
    public void setUp() throws Exception {
        SessionUser.keep();
    }

    @Test
    public void unboundGuestIsWarnedThenLoggedOutToTheLoginScreen() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.settings_logout).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.cancel_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_tv).performClick();

        Intent[] next = new Intent[1];
        StandInSession.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(SessionUser.fetch());
    }
}
