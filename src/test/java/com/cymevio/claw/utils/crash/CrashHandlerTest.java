package com.cymevio.claw.utils.crash;

import static org.junit.Assert.assertFalse;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's crash handler, which the start sets up before crash reporting: a worker thread's crash
 * is logged and the app goes on; only a crash of the main thread ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends GuestOnMainScreen {
    @Test
    public void aWorkerThreadsCrashLeavesTheAppRunning() throws Exception {
        startMainScreen();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("a worker's task failed");
        }, "worker");
        worker.start();
        worker.join();

        Screens.tap(main.get().findViewById(R.id.layout_bottom_btn_person));
        assertFalse(main.get().isFinishing());
    }
}
