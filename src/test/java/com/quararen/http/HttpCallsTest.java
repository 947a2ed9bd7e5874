/*
 * Drives real API classes through NetworkClient, wired in setUp as the app would be, against an
 * ApiServer started fresh for each test. Each test passes a Recorder as the callback and then
 * calls await. await pumps the main looper until onFinish has run, which is how answers delivered
 * on the main thread become visible. The error-code handler installed in setUp shares two fields
 * with the tests: it records every code it sees in handledCodes and returns handlerConsumes. A
 * test can flip that flag between calls to choose whether server errors still reach onError.
 */
package com.quararen.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.os.Looper;

import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.api.HotwordApi;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.api.ServerTimeApi;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.models.rich.RechargeProductBean;
import com.cymevio.claw.utils.ServerConfig;
import com.quararen.base.error.CodeException;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.data.model.HttpListData;
import com.quararen.network.core.NetworkClient;
import com.quararen.network.core.NetworkConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import rx.Subscription;

/**
 * API calls of the app through the HTTP layer against the API server stand-in: parsed data on the
 * main thread, server error codes, network failures, the cache and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCallsTest {
    /**
     * Started in setUp and stopped in tearDown; some tests stop it early to make calls fail or to
     * force an answer from the cache.
     */
    private ApiServer server;
    private final List<Integer> handledCodes = new ArrayList<>();
    /**
     * Read each time the handler runs, so changing it mid-test affects only later calls.
     */
    private boolean handlerConsumes;

    /** Records what a call hands to its callback. */
    private static class Recorder<T> extends HttpCallback<T> {
        T data;
        Throwable error;
        HttpFinishInfo finish;
        /**
         * True when onSuccess ran on the main looper's thread.
         */
        boolean onMainThread;

        Recorder() {
        }

        /**
         * Used with a lifecycle already in the DESTROYED state, to check that such a caller gets
         * no callbacks.
         */
        Recorder(Lifecycle lifecycle) {
            super(lifecycle);
        }

        @Override
        public void onSuccess(T result) {
            data = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onFinish(HttpFinishInfo info) {
            finish = info;
        }
    }

    @Before
    public void setUp() throws IOException {
        server = ApiServer.start();
        // As AppInitializer.initNetwork joins the HTTP layer, with no user logged in.
        Application app = RuntimeEnvironment.getApplication();
        ServerConfig.initialize(app);
        // Adds a fixed header parameter "cv" of "2.1" and channel "test" to the client
        // configuration.
        NetworkClient.setConfig(new NetworkConfig() {
            public String getAppId() {
                return "YOUR_APP_ID";
            }

            public int getUid() {
                return 0;
            }

            public String getToken() {
                return null;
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
        // Every server error code is recorded in order; the return value decides whether the code
        // is consumed.
        NetworkClient.setErrorCodeHandler(code -> {
            handledCodes.add(code);
            return handlerConsumes;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs up to 300 rounds of main-looper idling and 10 ms sleeps, about 3 s. The sleeps give
     * background work time to post its result. If onFinish never runs, it returns quietly with
     * finish still null, which the last test relies on.
     */
    private static void await(Recorder<?> recorder) throws InterruptedException {
        for (int i = 0; i < 300 && recorder.finish == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void productsArriveParsedOnTheMainThreadAndAgainFromTheCacheWhenTheServerIsGone() throws Exception {
        Recorder<RechargeProductBean> first = new Recorder<RechargeProductBean>() {
        };
        // Expects four products, the second worth 330 coins and priced "30".
        RechargeApi.getRechargeProducts(0, first);
        await(first);
        assertTrue(first.finish.isSuccess());
        assertTrue(first.onMainThread);
        assertEquals(4, first.data.getList().size());
        assertEquals(330, first.data.getList().get(1).getCoin());
        assertEquals("30", first.data.getList().get(1).getPriceString());

        // With the server gone, the same request must still succeed with the same data, so this
        // answer comes from the response the first call cached.
        server.stop();
        Recorder<RechargeProductBean> cached = new Recorder<RechargeProductBean>() {
        };
        RechargeApi.getRechargeProducts(0, cached);
        await(cached);
        assertTrue(cached.finish.isSuccess());
        assertEquals(330, cached.data.getList().get(1).getCoin());
    }

    @Test
    public void serverErrorCodeGoesToTheHandlerThenToOnErrorUnlessTheHandlerTakesIt() throws Exception {
        Recorder<HttpListData<AddressItem>> refused = new Recorder<HttpListData<AddressItem>>() {
        };
        // With no user logged in, the server answers NOT_LOGGED_IN. The handler sees it once,
        // onError gets a CodeException with that code, and onFinish reports it and is also what
        // getErrorBean returns.
        AddressApi.getAddressList(refused);
        await(refused);
        assertEquals(Collections.singletonList(ApiServer.NOT_LOGGED_IN), handledCodes);
        assertNull(refused.data);
        assertEquals(ApiServer.NOT_LOGGED_IN, ((CodeException) refused.error).getCode());
        assertFalse(refused.finish.isSuccess());
        assertEquals(ApiServer.NOT_LOGGED_IN, refused.finish.getCode());
        assertSame(refused.finish, refused.getErrorBean());

        // Once the handler consumes the code, onError is skipped, but onFinish still carries the
        // code.
        handlerConsumes = true;
        Recorder<HttpListData<AddressItem>> taken = new Recorder<HttpListData<AddressItem>>() {
        };
        AddressApi.getAddressList(taken);
        await(taken);
        assertNull(taken.error);
        assertEquals(ApiServer.NOT_LOGGED_IN, taken.finish.getCode());
    }

    @Test
    public void networkFailureReachesOnErrorAndOnFinish() throws Exception {
        // With no server, the failure is an IOException and the finish code is -1. The handler is
        // never called because no server code arrived.
        server.stop();
        Recorder<HttpListData<String>> recorder = new Recorder<HttpListData<String>>() {
        };
        HotwordApi.getHotwordInfo(1, recorder);
        await(recorder);
        assertTrue(recorder.error instanceof IOException);
        assertFalse(recorder.finish.isSuccess());
        assertEquals(-1, recorder.finish.getCode());
        assertTrue(handledCodes.isEmpty());
    }

    @Test
    public void serverTimeComesAsTextAndACallWhoseCallerIsGoneGetsNothing() throws Exception {
        Recorder<String> time = new Recorder<String>() {
        };
        ServerTimeApi.getServerTime(time);
        await(time);
        // The server time arrives as plain text in seconds; it must lie within 60 s of the local
        // clock.
        long seconds = Long.parseLong(time.data.trim());
        assertTrue(Math.abs(seconds - System.currentTimeMillis() / 1000) < 60);

        Recorder<String> dropped = new Recorder<String>() {
        };
        Subscription call = ServerTimeApi.getServerTime(dropped);
        // Unsubscribing right after the call is issued must stop every callback, including
        // onFinish.
        call.unsubscribe();
        // Only the DESTROYED state matters here; adding and removing observers do nothing.
        Lifecycle screen = new Lifecycle() {
            public void addObserver(LifecycleObserver observer) {
            }

            public void removeObserver(LifecycleObserver observer) {
            }

            public State getCurrentState() {
                return State.DESTROYED;
            }
        };
        Recorder<String> closed = new Recorder<String>(screen) {
        };
        ServerTimeApi.getServerTime(closed);
        // Because dropped never finishes, await runs its full 300 rounds, which also gives the
        // closed call time to complete if it were going to.
        await(dropped);
        assertNull(dropped.finish);
        assertNull(closed.finish);
        assertNull(closed.data);
    }
}
