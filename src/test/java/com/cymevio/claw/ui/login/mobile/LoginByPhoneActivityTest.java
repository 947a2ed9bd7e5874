package com.cymevio.claw.ui.login.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.ActivityLoginByPhoneBinding;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 5: phone login. A login with no phone number is refused on the screen; a number gets a code
 * by SMS (the send button counts down), and the number with its code logs that user in and opens
 * the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginByPhoneActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void sendsTheCodeAndLogsInWithIt() {
        LoginByPhoneActivity screen = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ActivityLoginByPhoneBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.edit_mobile));

        binding.btnSendCode.performClick();
        assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        binding.editMobile.setText("138 0000 0001");
        binding.btnBack.performClick();
        StandInSession.await(() -> binding.btnBack.getText().toString().startsWith("Send again"));
        assertTrue(binding.btnBack.getText().toString().startsWith("Send again"));

        binding.editVerify.setText("0001");
        binding.btnSendCode.performClick();
        Intent[] main = new Intent[1];
        StandInSession.await(() -> (main[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals(10001, UserSession.getUid());
    }
}
