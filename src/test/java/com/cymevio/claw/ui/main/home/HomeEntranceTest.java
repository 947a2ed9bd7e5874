package com.cymevio.claw.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.widget.Banner3DView;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 22: the home tab shows the server's entrance banners and icons; a tap on an icon or a banner
 * opens its link through the scheme handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeEntranceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandInSession session = new StandInSession();
    private ActivityController<MainActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void bannersAndIconsOpenTheirLinks() throws Exception {
        SessionUser.keepGuestLogin("test-device");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // The app's clock runs, as time passes on a phone, until the home tab has loaded.
        for (int i = 0; i < 100 && (main.findViewById(R.id.layout_gvMenu) == null
                || ((ViewGroup) main.findViewById(R.id.layout_gvMenu)).getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        ViewGroup icons = main.findViewById(R.id.layout_gvMenu);

        // A banner of each of the six rooms, and the three entrance icons.
        assertEquals(6, ((Banner3DView) main.findViewById(R.id.banner)).getUrlsList().size());
        assertEquals(3, icons.getChildCount());
        shadowOf(app).clearNextStartedActivities();
        icons.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeHandlerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("cymevio://app/charge", opened.getDataString());
        // A banner's tap opens its room through the same handler.
        ViewGroup banners = main.findViewById(R.id.banner).findViewById(R.id.id_viewpager);
        banners.getChildAt(0).findViewById(R.id.img_banner).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeHandlerActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("cymevio://app/live?rid="));
    }
}
