package com.cymevio.claw.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feature switches as the main screen loads them: each listener hears one load once, however
 * often it registered, and the switches read what the server sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SwitchManagerTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private int changes;

    @Test
    public void loadNotifiesEachListenerOnceWithTheServersSwitches() throws Exception {
        SwitchManager switches = SwitchManager.getInstance();
        SwitchManager.SwitchListener listener = () -> changes++;
        switches.addListener(listener);
        switches.addListener(listener);
        switches.loadSwitch();
        StandIn.await(() -> changes > 0);
        assertEquals(1, changes);
        assertFalse(switches.isNovice());
        assertFalse(switches.isInvitation());
        assertFalse(switches.hasNewbieGuide());
        switches.removeListener(listener);
    }
}
