/*
 * Starts several screens from a bare host activity, each through its own start helper or intent
 * factory, then takes the host's recorded start intents one by one. Each intent is used to build
 * its target activity through the full lifecycle. After a short wait, the test checks that the
 * screen has not finished itself and that its content view holds a layout.
 */
package com.cymevio.claw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.models.debris.DebrisDialogEntity;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.debris.DebrisActivity;
import com.cymevio.claw.ui.feedback.FeedbackActivity;
import com.cymevio.claw.ui.live.ShadowGifInfoHandle;
import com.cymevio.claw.ui.live.giftrain.GiftRainActivity;
import com.cymevio.claw.ui.mine.MineActivity;
import com.cymevio.claw.ui.screenshot.ScreenshotShareActivity;
import com.cymevio.pick.ui.guide.GuideLiveActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Screens the app declares but nothing in it starts (other versions' leftovers): each opens by its
 * own start method or intent and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = ShadowGifInfoHandle.class)
public class UnstartedScreensTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void eachOpensByItsOwnIntent() throws Exception {
        // A plain Activity is the host, so its shadow records only the starts made below.
        Activity app = Robolectric.setupActivity(Activity.class);
        DebrisDialogEntity debris = new DebrisDialogEntity();
        // The debris screen gets a count of one and a one-element list, so it has an item to show.
        debris.num = 1;
        debris.list = new ArrayList<>(Collections.singletonList(new DebrisItem()));
        DebrisActivity.start(app, debris);
        FeedbackActivity.start(app);
        MineActivity.start(app, 0);
        GuideLiveActivity.start(app);
        // Gift rain exposes only an intent factory, so the host starts that intent itself.
        app.startActivity(GiftRainActivity.createIntent(app, 1, new ArrayList<Msg.BoxInfo>(), 320, 480, 1));
        ScreenshotShareActivity.start(app, "target/no-screenshot.png");
        Intent intent;
        // getNextStartedActivity hands back recorded starts oldest first and returns null once
        // they run out, which ends the loop.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // The class is loaded from the intent's component name, and asSubclass fails fast if
            // it is not an Activity. setup() drives create through resume and visible.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The condition never holds, so this returns only when await reaches its limit of 1,
            // which gives the screen's posted work time to run.
            StandIn.await(() -> false, 1);
            String name = screen.getClass().getSimpleName();
            // The screen's simple name is the assertion message, so a failure names the screen
            // that closed itself.
            assertFalse(name, screen.isFinishing());
            // android.R.id.content is the frame that setContentView fills, so zero children means
            // no layout was put on screen.
            assertTrue(name, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
