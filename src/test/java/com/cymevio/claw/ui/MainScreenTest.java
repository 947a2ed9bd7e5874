package com.cymevio.claw.ui;

import com.cymevio.claw.StandInServers;
import com.cymevio.claw.ui.main.MainActivity;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the tests that go through the logged-in user's main screen: the screen closes after
 * each test, as on a phone, so that what it left in the app's singletons is released.
 */
public abstract class MainScreenTest extends StandInServers {
    protected ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
