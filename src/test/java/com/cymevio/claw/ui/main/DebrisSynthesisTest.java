package com.cymevio.claw.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * When the main screen comes up, the fragments the user holds whole of a doll are made
 * into that doll, and a popup tells which.
 */
@RunWith(RobolectricTestRunner.class)
public class DebrisSynthesisTest extends GuestOnMainScreen {
    @Test
    public void fragmentsHeldWholeShowTheDollMade() {
        // Mia holds all four fragments of the Hug Rabbit.
        SessionUser.keepMobileLogin("13800000001");
        startMainScreen();

        TextView shown = Screens.inDialog(R.id.debris_iv).getRootView().findViewById(R.id.content_tv);
        assertNotNull(shown);
        assertEquals(main.get().getString(R.string.debris_synthesized, "Hug Rabbit"), shown.getText().toString());
    }
}
