/*
 * Feeds two deep links to SchemeHandlerActivity and reads the start each one causes. The room
 * link's rid is looked up before LiveActivity opens, so the test waits for that start. The charge
 * link's RechargeActivity start is read at once.
 */
package com.cymevio.claw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.recharge.RechargeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The deep-link router opens the screen a link's path names: a room link looks the room
 * up and opens its room screen, the charge link opens recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SchemeHandlerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The StandInSession rule supplies the session, and its await is used below.
     */
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void roomAndChargeLinksOpenTheirScreens() {
        Robolectric.buildActivity(SchemeHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/live?rid=102"))).create();
        Intent[] room = new Intent[1];
        // The one-element array lets the lambda keep the intent it pulls. The loop waits because
        // the room start comes only after the lookup.
        StandInSession.await(() -> (room[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LiveActivity.class.getName(), room[0].getComponent().getClassName());
        // room_info is a JSON text, and it must hold id 102 from the link's rid.
        assertTrue(room[0].getStringExtra("room_info").contains("\"id\":102"));

        Robolectric.buildActivity(SchemeHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/charge"))).create();
        // Read with no wait, so the charge start must already be recorded once create returns.
        assertEquals(RechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
