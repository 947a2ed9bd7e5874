package com.cymevio.claw.ui.profileedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 49: the nickname is edited from the profile editor, checked by the server and changed free once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileEditTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        SessionUser.keep();
    }

    @After
    public void tearDown() {
        session.server.stop();
    }

    private static DialogFragment shownDialog(InfoEditActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsChangedFree() {
        ProfileEditActivity profile = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.createIntent(session.screen, UserSession.getUser())).setup().get();
        TextView label = profile.findViewById(R.id.nickname);
        label.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        InfoEditActivity edit = Robolectric.buildActivity(InfoEditActivity.class, asked.intent).setup().get();
        EditText text = edit.findViewById(R.id.edittext);

        text.setText("  ");
        shadowOf(edit).clickMenuItem(R.id.action_finish);
        StandInSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("nickname is missing", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        text.setText("Mia");
        shadowOf(edit).clickMenuItem(R.id.action_finish);
        StandInSession.await(() -> shownDialog(edit) != null);
        shownDialog(edit).getDialog().findViewById(R.id.confirm_ib).performClick();
        StandInSession.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        StandInSession.await(() -> "Mia".contentEquals(label.getText()));
        assertEquals("Mia", label.getText().toString());
        assertEquals("Mia", SessionUser.fetch().nickname);
    }
}
