package com.cymevio.claw.ui.daily;

import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shownOnScreen;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily sign-in pops up on the main screen, and its claim adds the day's coins; Claim
 * stays on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyLoginTest extends GuestOnMainScreen {
    @Test
    public void claimAddsTheDaysCoins() {
        startMainScreen();
        TextView counter = (TextView) inDialog(R.id.coin_count_view);
        assertEquals("100", counter.getText().toString());
        View claim = inDialog(R.id.claim_button);
        tap(claim);
        runClockUntil(() -> "110".contentEquals(counter.getText()), 5);
        assertEquals("110", counter.getText().toString());
        assertEquals(110, SessionUser.fetch().rich.coin);
        // The claimed day's mask and the "+10" leave Claim where it was, a finger's height.
        Rect lies = shownOnScreen(claim);
        assertNotNull(lies);
        assertTrue(lies.height() >= 48 * app.getResources().getDisplayMetrics().density);
    }
}
