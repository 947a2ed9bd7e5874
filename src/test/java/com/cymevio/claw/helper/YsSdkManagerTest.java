/*
 * Runs YsSdkManager.init and waits until the "ys_token" entry in AppConfig holds a token. The
 * token must have an access token and more than ten minutes left. The test then rewrites the
 * cached token to expire in five minutes and runs init again, expecting it to store one with a
 * later expiry. cached() reparses the stored JSON on each call, so every check sees what init
 * stored last.
 */
package com.cymevio.claw.helper;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.cymevio.base.BaseApplication;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.YSTokenBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The video SDK's access token: fetched from the API stand-in at start-up and cached; a cached
 * token within ten minutes of its expiry is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class YsSdkManagerTest {
    /**
     * 10 × 60 × 1000 = 600,000 ms, the renewal margin in milliseconds.
     */
    private static final long TEN_MINUTES = 10 * 60 * 1000;
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void tokenIsCachedAndRenewedNearItsExpiry() throws Exception {
        YsSdkManager.init(RuntimeEnvironment.getApplication());
        StandIn.await(() -> !TextUtils.isEmpty(AppConfig.getInstance().getString("ys_token")));
        YSTokenBean token = cached();
        assertTrue(!TextUtils.isEmpty(token.accessToken) && token.expireTime > System.currentTimeMillis() + TEN_MINUTES);

        // TEN_MINUTES / 2 puts the expiry 300,000 ms ahead, inside the margin, so the second init
        // must fetch again.
        token.expireTime = System.currentTimeMillis() + TEN_MINUTES / 2;
        AppConfig.getInstance().put("ys_token", JsonUtil.toJson(token));
        YsSdkManager.init(RuntimeEnvironment.getApplication());
        // The wait checks the expiry rather than an empty entry, since the entry already holds the
        // near-expiry token.
        StandIn.await(() -> cached().expireTime > System.currentTimeMillis() + TEN_MINUTES);
        assertTrue(cached().expireTime > System.currentTimeMillis() + TEN_MINUTES);
    }

    private static YSTokenBean cached() {
        return JsonUtil.fromJson(AppConfig.getInstance().getString("ys_token"), YSTokenBean.class);
    }
}
