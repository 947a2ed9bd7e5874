package com.cymevio.claw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.update.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8: the main screen asks the server for the newest version at start; the server has one
 * newer than this build, which the update screen offers; a tap on its close, which shows its art,
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest extends GuestOnMainScreen {

    @Test
    public void mainScreenOffersTheServersNewerVersionUntilClosed() {
        main = Screens.main();
        UpdateActivity update = Screens.opened(UpdateActivity.class);
        assertEquals(update.getString(R.string.upload_latest_version) + "2.2.0",
                ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Faster rooms and a guide for new players", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        ImageButton close = update.findViewById(R.id.btn_close);
        assertNotNull(close.getDrawable());
        Screens.tap(close);
        assertTrue(update.isFinishing());
    }
}
