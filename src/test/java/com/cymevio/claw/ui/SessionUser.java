package com.cymevio.claw.ui;

import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.models.user.User;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

/** The logged-in user as the server has it, for screens that read it from UserSession. */
public final class SessionUser {
    private SessionUser() {
    }

    /** Asks the server for the session's user; null when the call failed. */
    public static User fetch() {
        StandInSession.Answer<User> self = new StandInSession.Answer<User>() {
        };
        UserApi.getSelfInfo(self);
        return self.get();
    }

    /** Keeps the session's user in UserSession, as a login does. */
    public static void keep() {
        UserSession.saveUser(fetch());
        StandInSession.await(() -> UserSession.getUser() != null);
    }

    /** Logs the device in as a guest and keeps the login in UserSession, as the splash does. */
    public static void keepGuestLogin(String deviceId) {
        RequestParams device = new RequestParams();
        device.put("deviceId", deviceId);
        keepLogin("/grant/auth/login/no_register", device);
    }

    /**
     * Logs in as the stand-in's user of this mobile number, with the code it sends, and keeps the
     * login in UserSession, as the phone login screen does.
     */
    public static void keepMobileLogin(String mobile) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("verify", mobile.substring(7));
        keepLogin("/grant/auth/login/mobile", params);
    }

    /** The session saves its user in the background: this waits until it holds it. */
    private static void keepLogin(String path, RequestParams params) {
        StandInSession.Answer<LoginData> login = new StandInSession.Answer<LoginData>() {};
        HttpClient.post(path, params, login);
        UserSession.saveLoginData(login.get());
        StandInSession.await(UserSession::isLoggedIn);
    }
}
