/*
 * Checks that LiveLaunchUtils.enterRoomById opens a different activity depending on the room it
 * looks up: room 201 leads to PinballGameActivity and room 101 to LiveActivity. Each entry starts
 * from the screen held by the StandInSession rule, and the started intent is awaited rather than
 * read at once.
 */
package com.cymevio.claw.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.live.pinball.PinballGameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Entering a room by id looks it up and opens the screen of its kind: a pinball room the
 * pinball screen, any other room the claw room screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveLaunchUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void roomOpensTheScreenOfItsKind() {
        assertEquals(PinballGameActivity.class.getName(), enter(201).getComponent().getClassName());
        assertEquals(LiveActivity.class.getName(), enter(101).getComponent().getClassName());
    }

    private Intent enter(int roomId) {
        LiveLaunchUtils.enterRoomById(session.screen, roomId);
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the intent the poll found, since
        // getNextStartedActivity takes it off the queue and a second call would return the next
        // one or null.
        StandInSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        return opened[0];
    }
}
