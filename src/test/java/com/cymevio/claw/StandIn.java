package com.cymevio.claw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cymevio.claw.utils.ServerConfig;
import com.google.gson.JsonObject;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.network.core.NetworkClient;
import com.quararen.network.core.NetworkConfig;
import com.quararen.request.RequestParams;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The API stand-in with one device logged in, joined to the HTTP layer as AppInitializer joins it.
 * As a test's rule, its server stops after each test.
 */
public class StandIn extends ExternalResource {
    public final ApiServer server;
    private String token;

    public StandIn() {
        try {
            server = ApiServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
        params.put("deviceId", "wallet-test");
        login("/grant/auth/login/no_register", params);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs in again as the stand-in's user of this mobile number, with the code it sends. */
    public void loginByMobile(String mobile) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("verify", mobile.substring(7));
        login("/grant/auth/login/mobile", params);
    }

    private void login(String path, RequestParams params) {
        Answer<JsonObject> login = new Answer<JsonObject>() {};
        HttpClient.post(path, params, login);
        token = login.get().get("token").getAsString();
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

        /** Whether the call has ended. */
        public boolean hasEnded() {
            return done;
        }

        /** Waits for the call to end; null when it failed. */
        public T get() {
            await(() -> done);
            return data;
        }
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void await(BooleanSupplier done) {
        await(done, 5);
    }

    /** Runs the main looper until done holds, for at most the given seconds. */
    public static void await(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
