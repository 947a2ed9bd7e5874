/*
 * Feeds JSON payloads to PushIntentService.onReceiveMessageData, wrapped as GTTransmitMessage
 * bytes, and inspects the notification manager's shadow. The tap test follows the notification's
 * content intent into PushResultActivity and takes the SchemeHandlerActivity start out of
 * everything the app recorded. It then runs that handler and checks that the browser start it
 * makes carries the pushed url. The second test checks that nothing was posted at all.
 */
package com.cymevio.claw.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.SessionManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push from the push service: a payload with a url and a text shows a notification; its tap
 * opens the url through SchemeHandlerActivity, which sends a path it doesn't know to the in-app
 * browser. A payload without text shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created through Robolectric's service controller, so onCreate has run. Being an instance
     * field, each test method gets a fresh service.
     */
    private final PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void tappedPushWithAnUnknownPathOpensTheInAppBrowser() throws Exception {
        // A guest session is stored and the session manager's lifecycle callbacks are registered
        // before the push arrives, so the screens opened by the tap run with both in place.
        SessionUser.keepGuestLogin("msgs-test");
        app.registerActivityLifecycleCallbacks(SessionManager.getLifecycleCallbacks());
        String url = "https://h5.example.com/unknown/page?id=7";
        service.onReceiveMessageData(app, push("{\"url\":\"" + url + "\",\"content\":\"Hello\"}"));
        // The notification is looked up under id 1, the id the service posts with here.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Hello", shadowOf(notification).getContentText());

        // The app comes back from saved state as the notification is tapped.
        Robolectric.buildActivity(PushResultActivity.class, shadowOf(notification.contentIntent).getSavedIntent())
                .create(new Bundle());
        Intent scheme = null;
        // Drains every recorded start and keeps the last SchemeHandlerActivity intent. If none was
        // started, scheme stays null and the build below receives a null intent.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (SchemeHandlerActivity.class.getName().equals(started.getComponent().getClassName())) {
                scheme = started;
            }
        }
        // The start queue is empty after the drain, so the next start read is the one this handler
        // makes.
        Robolectric.buildActivity(SchemeHandlerActivity.class, scheme).create();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The url reaches the browser unchanged, query included.
        assertEquals(url, browser.getStringExtra("url"));
    }

    @Test
    public void payloadWithoutTextShowsNoNotification() {
        // The payload has a url but no "content" key, the text that the first test shows as the
        // notification's content.
        service.onReceiveMessageData(app, push("{\"url\":\"/live?rid=1\"}"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private static GTTransmitMessage push(String payload) {
        // The payload string is sent as bytes in the platform default charset, which is enough for
        // these ASCII payloads.
        return new GTTransmitMessage("task-1", "message-1", payload.getBytes());
    }
}
