/*
 * Starts the embedded claw SDK the way the application does, once with the app's id and secret and
 * once with an empty id. A single listener collects each reported code, so one list shows both
 * outcomes in call order.
 */
package com.prinonix.lib.sdk;

import static org.junit.Assert.assertEquals;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.config.ClientConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The embedded claw SDK as the application initialises it: the app's keys start it, a missing
 * key is reported to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WawaClientTest {

    @Test
    public void initWithTheAppsKeysSucceedsAndWithoutAKeyFails() {
        List<Integer> codes = new ArrayList<>();
        // Only the code is kept; the message and extras are ignored.
        IEventListener listener = (code, msg, extras) -> codes.add(code);
        WawaClient.init(RuntimeEnvironment.getApplication(), ClientConfig.AppKeys.appId,
                ClientConfig.AppKeys.appSecret, listener);
        // An empty app id with a valid secret must yield CODE_INIT_FAIL_APPKEY_NULL, following the
        // success code from the first call.
        WawaClient.init(RuntimeEnvironment.getApplication(), "", ClientConfig.AppKeys.appSecret, listener);
        assertEquals(Arrays.asList(IEventListener.CODE_INIT_SUCCESS, IEventListener.CODE_INIT_FAIL_APPKEY_NULL), codes);
    }
}
