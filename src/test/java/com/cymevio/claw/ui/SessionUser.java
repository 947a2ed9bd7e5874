package com.cymevio.claw.ui;

import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.models.user.User;
import com.google.gson.JsonObject;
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
        // The answer comes on the main thread, after the frames the screens are waiting for.
        Screens.runClockUntil(self::hasEnded, 5);
        return self.get();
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

    /** Starts a game in the room as the session's user (as from another phone), which makes the room busy. */
    public static JsonObject startGame(int rid) {
        RequestParams start = new RequestParams();
        start.put("id", rid);
        StandInSession.Answer<JsonObject> game = new StandInSession.Answer<JsonObject>() {};
        HttpClient.post("game/logic/start_v2", start, game);
        return game.get();
    }

    /**
     * Plays games in the room as the session's user (as from another phone) until the claw
     * catches; returns the order id of the game won.
     */
    public static String playUntilCaught(int rid) {
        while (true) {
            JsonObject end = play(rid);
            if (end.get("state").getAsInt() == 2) {
                return end.get("orderId").getAsString();
            }
        }
    }

    /** Plays the stand-in's room 104, whose claw catches every second game, until it won as asked. */
    public static void winPrizes(int count) {
        for (int i = 0; i < 2 * count; i++) {
            play(104);
        }
    }

    /** Plays a game in the room as the session's user to its end, whose result it returns. */
    private static JsonObject play(int rid) {
        RequestParams result = new RequestParams();
        result.put("orderId", startGame(rid).get("orderId").getAsString());
        StandInSession.Answer<JsonObject> end = new StandInSession.Answer<JsonObject>() {};
        HttpClient.post("game/logic/result", result, end);
        return end.get();
    }

    /** The session saves its user in the background: this waits until it holds it. */
    private static void keepLogin(String path, RequestParams params) {
        StandInSession.Answer<LoginData> login = new StandInSession.Answer<LoginData>() {};
        HttpClient.post(path, params, login);
        UserSession.saveLoginData(login.get());
        StandInSession.await(UserSession::isLoggedIn);
    }
}
