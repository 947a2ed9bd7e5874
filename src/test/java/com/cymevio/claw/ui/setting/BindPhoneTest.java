/*
 * Walks from the main screen's profile tab through settings and account safety to the bind-phone
 * screen, then drives its form twice. With only a code typed, tapping bind shows the
 * invalid-number message and leaves the screen open. With a number typed, sending the code
 * disables the send button, and binding opens the success screen, which shows the number with its
 * middle digits masked, while the stored session user now carries the full number.
 */
package com.cymevio.claw.ui.setting;

import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.setting.safe.AccountSafetyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the profile tab's settings, account safety binds a phone number with the code sent
 * to it; an empty number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends GuestOnMainScreen {
    @Test
    public void emptyPhoneIsRefusedAndACodedOneIsBound() {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.activity_setting_title));
        SettingActivity settings = opened(SettingActivity.class);
        tap(settings, settings.getString(R.string.setting_account_safety));
        AccountSafetyActivity safety = opened(AccountSafetyActivity.class);
        tap(safety, safety.getString(R.string.phone));
        BindPhoneActivity bind = opened(BindPhoneActivity.class);
        EditText phone = bind.findViewById(R.id.et_phone);
        EditText code = bind.findViewById(R.id.et_code);

        // Only the code is filled, so the refusal that follows can only come from the empty phone
        // field.
        code.setText("1234");
        tap(bind.findViewById(R.id.btn_bind));
        assertTrue(shows(bind, bind.getString(R.string.bind_phone_input_effective_num)));
        assertFalse(bind.isFinishing());

        phone.setText("13800001234");
        tap(bind.findViewById(R.id.btn_send_code));
        // A disabled send button is the sign here that the code request went out.
        assertFalse(bind.findViewById(R.id.btn_send_code).isEnabled());
        tap(bind.findViewById(R.id.btn_bind));
        BindPhoneSucceedActivity succeed = opened(BindPhoneSucceedActivity.class);
        // Masking example: 13800001234 keeps its first three digits, 138, and its last four, 1234,
        // with four asterisks between.
        assertEquals("138****1234", ((TextView) succeed.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("13800001234", SessionUser.fetch().mobile);
    }
}
