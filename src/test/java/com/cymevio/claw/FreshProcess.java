package com.cymevio.claw;

import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.util.SparseArray;

import com.cymevio.claw.cache.session.SessionPrefs;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.ui.live.giftrain.CatchResultCache;
import com.cymevio.claw.utils.gradient.LevelChangeQueue;
import com.cymevio.claw.utils.gradient.LevelUpgradeManager;
import com.cymevio.claw.widget.toast.ThrottledToaster;
import com.quararen.toast.ToastManager;
import com.quararen.util.ClickGuard;
import com.quararen.util.task.TaskDispatcher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test is a new start of the app, as a phone starts it in a new process, while the test JVM
 * keeps the classes of the tests before it: before each test's application is made, the app's
 * memory of an earlier start (the signed-in user, its preferences, the server's settings,
 * start-up steps, level changes and game results still to show, the last tap and toast, the file
 * provider's directories) goes.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(UserSession.class, "currentUser", null);
        ReflectionHelpers.setStaticField(UserSession.class, "richInfo", null);
        ReflectionHelpers.setStaticField(UserSession.class, "sid", "");
        ReflectionHelpers.setStaticField(UserSession.class, "token", "");
        ReflectionHelpers.setStaticField(UserSession.class, "userList", null);
        ReflectionHelpers.setStaticField(SessionPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(AppConfig.class, "instance", null);
        ReflectionHelpers.setStaticField(AppConfigManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LevelChangeQueue.class, "instance", null);
        CatchResultCache.getInstance().clear();
        ReflectionHelpers.<SparseArray<?>>getField(TaskDispatcher.getInstance(), "actions").clear();
        TaskDispatcher.getInstance().start(0);
        ReflectionHelpers.setStaticField(LevelUpgradeManager.class, "listeners", new ArrayList<>());
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -500L);
        ToastManager.setToaster(null);
        ReflectionHelpers.setStaticField(ThrottledToaster.class, "lastToastText", "");
        ReflectionHelpers.setStaticField(ThrottledToaster.class, "lastToastTime", SystemClock.elapsedRealtime());
        ReflectionHelpers.setStaticField(NIMClient.class, "status", StatusCode.UNLOGIN);
        // The file provider's roots, which lay in the directories of the start before.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
