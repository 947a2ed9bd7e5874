package com.cymevio.claw.ui;

import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.User;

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
}
