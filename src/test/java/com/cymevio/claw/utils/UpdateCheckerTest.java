package com.cymevio.claw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * The main screen asks the server for the newest version at start; the server has one
 * newer than this build, which the update screen offers; a tap on its close, which shows its art,
 * closes it; "Update now" downloads it and opens it.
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

    @Test
    public void updateNowDownloadsTheNewVersionAndOpensTheInstaller() {
        main = Screens.main();
        UpdateActivity update = Screens.opened(UpdateActivity.class);
        Screens.tap(update, update.getString(R.string.bindings_a_update_now));
        // The package came whole (its MD5 is the server's), so the system's installer opens it.
        Screens.runClockUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent installer = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getDataString(), installer.getDataString().endsWith("/update.apk"));
    }
}
