package com.cymevio.claw.ui.login.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.ActivityLoginByPhoneBinding;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.login.LoginActivityTest;
import com.cymevio.claw.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone login, from the login screen. A login with no phone number is refused on the
 * screen; a number the server refuses leaves the button offering the code again; a number gets a
 * code by SMS (the send button counts down, and the keyboard's Done asks for no other), and the
 * number with its code logs that user in and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneActivityTest extends StandInServers {

    @Test
    public void sendsTheCodeAndLogsInWithIt() throws Exception {
        LoginActivity login = LoginActivityTest.openFromTheSplash();
        Screens.tap(login.findViewById(R.id.login_by_phone));
        LoginByPhoneActivity screen = Screens.opened(LoginByPhoneActivity.class);
        ActivityLoginByPhoneBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.edit_mobile));

        Screens.tap(screen, "Log in");
        assertTrue(Screens.shows(screen, "Enter a valid phone number"));
        assertNull(Screens.startedSoFar(MainActivity.class));

        EditText mobile = screen.findViewById(R.id.edit_mobile);
        mobile.setText("238 0000 0001");
        Screens.tap(screen, "Send code");
        assertTrue(Screens.shows(screen, "Send code again"));
        mobile.setText("138 0000 0001");
        Screens.tap(screen, "Send code again");
        Screens.runClockUntil(() -> binding.btnBack.getText().toString().startsWith("Send again"));
        assertTrue(binding.btnBack.getText().toString().startsWith("Send again"));
        // The keyboard's Done in the number field while the count runs sends no other code: the count goes on.
        Screens.runClockFor(3);
        int left = Integer.parseInt(binding.btnBack.getText().toString().replaceAll("\\D", ""));
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.runClockFor(2);
        assertTrue(Integer.parseInt(binding.btnBack.getText().toString().replaceAll("\\D", "")) < left);

        binding.editVerify.setText("0001");
        Screens.tap(screen, "Log in");
        assertNotNull(Screens.started(MainActivity.class));
        assertEquals(10001, UserSession.getUid());
    }
}
