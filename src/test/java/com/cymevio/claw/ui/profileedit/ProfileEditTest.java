package com.cymevio.claw.ui.profileedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 49: the nickname is edited from the profile editor, checked by the server, changed free once, then paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileEditTest {
    @Rule
    public final StandInSession session = new StandInSession();
    private ProfileEditActivity profile;
    private ShadowActivity.IntentForResult asked;

    @Before
    public void setUp() throws Exception {
        SessionUser.keep();
    }

    private static DialogFragment shownDialog(InfoEditActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Taps the profile editor's nickname row and opens the editor it asks for. */
    private InfoEditActivity openNicknameEditor() {
        profile = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.createIntent(session.screen, UserSession.getUser())).setup().get();
        profile.findViewById(R.id.nickname).performClick();
        asked = shadowOf(profile).getNextStartedActivityForResult();
        return Robolectric.buildActivity(InfoEditActivity.class, asked.intent).setup().get();
    }

    /** Types the nickname, submits it and confirms the change the server's check offers. */
    private void submit(InfoEditActivity edit, String nickname) {
        ((EditText) edit.findViewById(R.id.edittext)).setText(nickname);
        shadowOf(edit).clickMenuItem(R.id.action_finish);
        StandInSession.await(() -> shownDialog(edit) != null);
        shownDialog(edit).getDialog().findViewById(R.id.confirm_ib).performClick();
    }

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsChangedFree() {
        InfoEditActivity edit = openNicknameEditor();
        TextView label = profile.findViewById(R.id.nickname);
        EditText text = edit.findViewById(R.id.edittext);

        text.setText("  ");
        shadowOf(edit).clickMenuItem(R.id.action_finish);
        StandInSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("nickname is missing", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        submit(edit, "Mia");
        StandInSession.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        StandInSession.await(() -> "Mia".contentEquals(label.getText()));
        assertEquals("Mia", label.getText().toString());
        assertEquals("Mia", SessionUser.fetch().nickname);
    }

    @Test
    public void aSecondChangeAsksForPaymentAndStaysUnchangedUnpaid() {
        StandInSession.Answer<EmptyResponse> free = new StandInSession.Answer<EmptyResponse>() {
        };
        UserApi.modifyFreeNickname("Mia", free);
        free.get();
        InfoEditActivity edit = openNicknameEditor();
        submit(edit, "Leo");
        StandInSession.await(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        assertEquals("\uffe56.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // The billing stand-in answers unpaid: the editor stays open and the nickname stays.
        pay.selectAliPay();
        View payButton = pay.findViewById(R.id.btn_pay);
        payButton.performClick();
        assertFalse(payButton.isEnabled());
        StandInSession.await(payButton::isEnabled);
        assertTrue(payButton.isEnabled());
        assertTrue(pay.isShowing());
        assertFalse(edit.isFinishing());
        assertEquals("Mia", SessionUser.fetch().nickname);
    }
}
