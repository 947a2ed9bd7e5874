package com.cymevio.claw.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Window;

import com.cymevio.claw.utils.ServerConfig;
import com.quararen.base.ActivityHandler;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.network.core.NetworkClient;
import com.quararen.network.core.NetworkConfig;
import com.quararen.request.RequestParams;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The API stand-in with the HTTP layer joined as AppInitializer joins it, and a guest logged in
 * by device id as the splash screen does; a plain screen hosts the presenters under test.
 */
public class StandInSession implements ActivityHandler {
    public final ApiServer server;
    public final FragmentActivity screen;
    private String token;

    /** The part of a login's answer the session keeps. */
    static class Login {
        String token;
    }

    /** The part of a game's answers the session keeps. */
    static class Game {
        String orderId;
    }

    public StandInSession() throws IOException {
        server = ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ServerConfig.initialize(app);
        NetworkClient.setConfig(new NetworkConfig() {
            public String getAppId() {
                return "YOUR_APP_ID";
            }

            public int getUid() {
                return 0;
            }

            public String getToken() {
                return token;
            }

            public String getSid() {
                return null;
            }

            public String getChannel() {
                return "test";
            }

            public String getClientType() {
                return "1";
            }

            public Map<String, Object> getHeaderParams() {
                return Collections.singletonMap("cv", "2.1");
            }
        });
        NetworkClient.init(app, ServerConfig.apiBaseUrl, false);
        RequestParams params = new RequestParams();
        params.put("deviceId", "test-device");
        HttpClient.post("/grant/auth/login/no_register", params, new HttpCallback<Login>() {
            @Override
            public void onSuccess(Login data) {
                token = data.token;
            }
        });
        await(() -> token != null);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A call's answer; made as {@code new Answer<Type>() {}} so the HTTP layer sees the type. */
    public abstract static class Answer<T> extends HttpCallback<T> {
        private T data;
        private boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFinish(HttpFinishInfo info) {
            done = true;
        }

        /** Waits for the call to end; null when it failed. */
        public T get() {
            await(() -> done);
            return data;
        }
    }

    /** Plays the stand-in's room 104, whose claw catches every second game, until it won as asked. */
    public void winPrizes(int count) {
        for (int i = 0; i < 2 * count; i++) {
            String[] orderId = new String[1];
            RequestParams start = new RequestParams();
            start.put("id", 104);
            HttpClient.post("game/logic/start_v2", start, new HttpCallback<Game>() {
                @Override
                public void onSuccess(Game game) {
                    orderId[0] = game.orderId;
                }
            });
            await(() -> orderId[0] != null);
            RequestParams result = new RequestParams();
            result.put("orderId", orderId[0]);
            boolean[] ended = new boolean[1];
            HttpClient.post("game/logic/result", result, new HttpCallback<Game>() {
                @Override
                public void onSuccess(Game game) {
                    ended[0] = true;
                }
            });
            await(() -> ended[0]);
        }
    }

    /** Runs the main thread until the condition holds (a few seconds at most). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Activity getActivityContext() {
        return screen;
    }

    @Override
    public LayoutInflater getLayInflater() {
        return screen.getLayoutInflater();
    }

    @Override
    public FragmentManager getSupportFM() {
        return screen.getSupportFragmentManager();
    }

    @Override
    public Window getWindow() {
        return screen.getWindow();
    }

    @Override
    public boolean isDestroyed() {
        return screen.isDestroyed();
    }
}
