package com.cymevio.claw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braberex.socket.core.SocketCenter;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.models.YSTokenBean;
import com.cymevio.claw.models.config.ShareInfo;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone does (README's start command): the stand-in servers on this machine,
 * then the launcher SplashActivity under the app's MainApplication; it follows each screen the app
 * itself opens and writes a PNG of each to target/screens/. At start-up the app gets the video
 * service's token; from the next start on, the splash shows the server's splash ad and its
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends StandInServers {
    @AfterClass
    public static void stopSockets() {
        SocketCenter.getInstance().stop();
    }

    @Before
    public void phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone has a device id; the guest login sends it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        Screens.framesComeWithTheClock();
        // The user allows what the app asks for, as on a phone's first start.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @Test
    public void startsFromTheLauncherAndOpensTheScreensTheAppOpens() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        List<String> shown = new ArrayList<>();
        boolean roomsShown = false;
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int step = 0; screen != null && step < 4; step++) {
            Activity activity = screen.get();
            String name = step + "-" + activity.getClass().getSimpleName();
            Screens.runClockFor(8);
            shown.add(activity.getClass().getSimpleName());
            shot(activity, new File(dir, name + ".png"));
            if (activity instanceof MainActivity) {
                // The home tab lists the stand-in's rooms; the user then opens the profile tab.
                roomsShown = Screens.shownText(activity.getWindow().getDecorView(), "Brown Bear") != null;
                activity.findViewById(R.id.layout_bottom_btn_person).performClick();
                Screens.runClockFor(2);
                shot(activity, new File(dir, name + "-profile.png"));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        System.out.println("screens: " + shown);
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), shown.subList(0, 2));
        assertTrue(roomsShown);
        // The video service's token came at start-up, before any login.
        assertFalse(TextUtils.isEmpty(JsonUtil.fromJson(AppConfig.getInstance().getString("ys_token"), YSTokenBean.class).accessToken));
    }

    @Test
    public void nextStartShowsTheServersSplashAd() throws Exception {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.runClockFor(3);
        // The user leaves the app and starts it again.
        first.pause().stop().destroy();
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.countdown_view).getVisibility());
        // It shows the picture of the server's splash ad (the stand-in's is all of one colour).
        ImageView ad = next.findViewById(R.id.splash_img);
        Screens.runClockUntil(() -> ad.getDrawable() != null, 5);
        assertEquals(0xfff2b134, ((BitmapDrawable) ad.getDrawable()).getBitmap().getPixel(0, 0));
        // The share settings came with the app's settings.
        assertEquals("{nickname} is catching dolls", AppConfigManager.getInstance().getShareTemplate(ShareInfo.SHARE_TYPE_ROOM, "1").title);
    }

    private static void shot(Activity activity, File file) throws Exception {
        Bitmap bitmap = Screens.drawFrames(activity.getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
