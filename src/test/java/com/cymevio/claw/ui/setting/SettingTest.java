package com.cymevio.claw.ui.setting;

import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertNull;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings open from the profile tab; logging out there ends the session on the server
 * and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends GuestOnMainScreen {
    @Test
    public void unboundGuestIsWarnedThenLoggedOutToTheLoginScreen() {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.activity_setting_title));
        SettingActivity screen = opened(SettingActivity.class);
        tap(screen, screen.getString(R.string.setting_logout));
        // The guest is warned that the account is not bound, and goes on.
        tap(inDialog(R.id.cancel_tv));
        tap(inDialog(R.id.confirm_tv));
        opened(LoginActivity.class);
        assertNull(SessionUser.fetch());
    }
}
