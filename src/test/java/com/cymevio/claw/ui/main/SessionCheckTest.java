package com.cymevio.claw.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cymevio.claw.StandInServers;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.login.LoginActivity;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen checks the session on start; a session the server no longer knows
 * (-2050) opens the login screen, through the handler the app installs at start-up: one screen,
 * however many of the start-up calls the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest extends StandInServers {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void endedSessionOpensTheLoginScreen() throws Exception {
        Screens.framesComeWithTheClock();
        SessionUser.keepGuestLogin("session-device");
        // The session ends on the server, as after a login on another phone.
        StandInSession.Answer<Object> logout = new StandInSession.Answer<Object>() {};
        HttpClient.post("/grant/auth/logout", new RequestParams(), logout);
        logout.get();

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] opened = new Intent[1];
        Screens.runClockUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && opened[0].getComponent() != null && LoginActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), opened[0].getComponent().getClassName());

        // The rest of the start-up calls are refused too. The system's part, which the host leaves
        // out: a login screen started over one on top makes a new one unless it is single-top.
        int screens = 1;
        Screens.runClockFor(3);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            boolean login = LoginActivity.class.getName().equals(next.getComponent().getClassName());
            screens += login && MainActivityTest.launchMode(next) != ActivityInfo.LAUNCH_SINGLE_TOP ? 1 : 0;
        }
        assertEquals(1, screens);
    }
}
