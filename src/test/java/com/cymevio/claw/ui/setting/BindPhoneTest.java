package com.cymevio.claw.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.setting.safe.AccountSafetyActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 62: from account safety a phone number is bound with the code sent to it; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindPhoneTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Before
    public void setUp() throws Exception {
        SessionUser.keep();
    }

    @Test
    public void emptyPhoneIsRefusedAndACodedOneIsBound() {
        AccountSafetyActivity safety = Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
        safety.findViewById(R.id.phone_item).performClick();
        Intent next = shadowOf(safety).getNextStartedActivity();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        EditText phone = bind.findViewById(R.id.et_phone);
        EditText code = bind.findViewById(R.id.et_code);

        code.setText("1234");
        bind.findViewById(R.id.btn_bind).performClick();
        assertEquals(bind.getString(R.string.bind_phone_input_effective_num), ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        phone.setText("13800001234");
        bind.findViewById(R.id.btn_send_code).performClick();
        assertFalse(bind.findViewById(R.id.btn_send_code).isEnabled());
        bind.findViewById(R.id.btn_bind).performClick();
        StandInSession.await(bind::isFinishing);
        Intent done = shadowOf(bind).getNextStartedActivity();
        BindPhoneSucceedActivity succeed = Robolectric.buildActivity(BindPhoneSucceedActivity.class, done).setup().get();
        assertEquals("138****1234", ((TextView) succeed.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("13800001234", SessionUser.fetch().mobile);
    }
}
