/*
 * Checks NimLoginManager's sign-in to the IM SDK from a login kept in SessionUser. In the first
 * case loginIfCached is awaited until NIMClient reports LOGINED, and logout brings the status back
 * to UNLOGIN. In the second case the app session is first ended on the server through
 * grant/auth/logout, so loginIfCached must show the login_exception_nim toast and leave IM signed
 * out. Both tests share the one manager instance.
 */
package com.cymevio.claw.utils;

import static org.junit.Assert.assertEquals;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.ui.SessionUser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * IM sign-in after the app's login: the IM token comes from the API stand-in, then the IM
 * stand-in signs in. When the API no longer knows the login, the user is told and IM stays out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NimLoginManagerTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @After
    public void tearDown() {
        // The manager is a shared instance, so logging out after each test keeps one test's IM
        // login from carrying into the next.
        NimLoginManager.getInstance().logout();
    }

    @Test
    public void afterLoginTheImTokenSignsInAndLogoutSignsOut() throws Exception {
        SessionUser.keepGuestLogin("msgs-test");
        NimLoginManager.getInstance().loginIfCached();
        StandIn.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        NimLoginManager.getInstance().logout();
        // Checked without waiting: the status must read UNLOGIN as soon as logout returns.
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsIsToldAndLeavesImOut() throws Exception {
        SessionUser.keepGuestLogin("msgs-test");
        boolean[] loggedOut = new boolean[1];
        // Ending the session through the plain HTTP client, outside the manager, leaves
        // SessionUser still holding a login the server has dropped.
        HttpClient.post("grant/auth/logout", new RequestParams(), new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                loggedOut[0] = true;
            }
        });
        StandIn.await(() -> loggedOut[0]);

        NimLoginManager.getInstance().loginIfCached();
        String told = RuntimeEnvironment.getApplication().getString(R.string.login_exception_nim);
        // The toast is awaited because it appears only after the token request fails.
        StandIn.await(() -> told.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(told, ShadowToast.getTextOfLatestToast());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }
}
