/*
 * Opens BrowserActivity through its start helper and checks both the loaded page and the
 * JavaScript interface registered under the name sylive. The start intent is taken from the
 * application's shadow and fed to a newly built BrowserActivity, whose web view then reports the
 * loaded URL. Bridge methods are then invoked by reflection, and each call's effect is read as the
 * next activity the application started.
 */
package com.cymevio.claw.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.backpack.MyBackPackActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An H5 page in the in-app browser, and its calls to the app through the page's "sylive"
 * bridge: opening the backpack, and an action link handed to the deep-link router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BrowserActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pageLoadsAndItsBridgeOpensAppScreens() throws Exception {
        String url = "https://h5.example.com/task/index.html";
        // A bare Activity built here serves only as the context start needs; the intent it starts
        // is read back from the application's shadow.
        BrowserActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), url);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(app).getNextStartedActivity()).create().get();
        SyWebView page = browser.findViewById(R.id.web_view);
        // startsWith rather than equals lets a loaded URL with extra text after the given one
        // still pass.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(url));

        Object bridge = shadowOf(page).getJavascriptInterface("sylive");
        call(bridge, "gotoBag");
        assertEquals(MyBackPackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        call(bridge, "doAction", "cymevio://app/charge");
        Intent action = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeHandlerActivity.class.getName(), action.getComponent().getClassName());
        assertEquals("/charge", action.getData().getPath());
    }

    /** Calls the bridge as the page's script does. */
    private static void call(Object bridge, String name, String... args) throws Exception {
        // Every bridge parameter is taken to be a String, so the signature is args.length String
        // types: empty for gotoBag, one for doAction.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        // setAccessible lets the reflective call through even when the bridge's class is not
        // public.
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
    }
}
