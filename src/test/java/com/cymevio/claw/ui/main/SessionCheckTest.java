package com.cymevio.claw.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.login.LoginActivity;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import apiserver.ApiServer;
import gameserver.GameSocketServer;

/**
 * Job 7: the main screen checks the session on start; a session the server no longer knows
 * (-2050) opens the login screen, through the handler the app installs at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {
    private static ApiServer api;
    private static GameSocketServer game;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The servers run before the app starts: MainApplication reads their settings. */
    @BeforeClass
    public static void startServers() throws Exception {
        api = ApiServer.start();
        game = GameSocketServer.start();
    }

    @AfterClass
    public static void stopServers() {
        api.stop();
        game.stop();
    }

    @Test
    public void endedSessionOpensTheLoginScreen() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        RequestParams device = new RequestParams();
        device.put("deviceId", "session-device");
        StandInSession.Answer<LoginData> login = new StandInSession.Answer<LoginData>() {};
        HttpClient.post("/grant/auth/login/no_register", device, login);
        UserSession.saveLoginData(login.get());
        // The session ends on the server, as after a login on another phone.
        StandInSession.Answer<Object> logout = new StandInSession.Answer<Object>() {};
        HttpClient.post("/grant/auth/logout", new RequestParams(), logout);
        logout.get();

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] opened = new Intent[1];
        StandInSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && opened[0].getComponent() != null && LoginActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), opened[0].getComponent().getClassName());
    }
}
