package com.cymevio.claw.ui.profileedit;

import static com.cymevio.claw.ui.Screens.assertApart;
import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.runClockFor;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;

import com.quararen.util.config.PathConfig;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * From the profile tab the user edits the profile: the nickname, checked by the server,
 * changes free once and then for a payment; a picture from the album becomes the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends GuestOnMainScreen {
    private ProfileEditActivity profile;

    @Before
    public void openTheEditor() {
        openProfileTab();
        tap(main.get().findViewById(R.id.img_edit));
        profile = opened(ProfileEditActivity.class);
    }

    /** Taps the nickname row and types the name into the editor it opens. */
    private InfoEditActivity typeNickname(String nickname) {
        tap(profile, profile.getString(R.string.nickname));
        InfoEditActivity edit = opened(InfoEditActivity.class);
        ((EditText) edit.findViewById(R.id.edittext)).setText(nickname);
        return edit;
    }

    /** Submits the editor's text and confirms, with a finger on Confirm, the change the server's check offers. */
    private static void submit(InfoEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.action_finish);
        View confirm = inDialog(R.id.confirm_ib);
        runClockUntil(confirm::isLaidOut, 2);
        // The dialog keeps its own layout's width: its texts and buttons apart, Confirm a finger wide and high.
        assertApart(inDialog(R.id.modify_name_content), inDialog(R.id.cancel_ib), confirm);
        assertTrue(Math.min(confirm.getWidth(), confirm.getHeight()) >= 48 * confirm.getResources().getDisplayMetrics().density);
        tap(confirm);
    }

    /** The editor closes with its text, which the system hands back to the profile editor. */
    private void returnToProfile(InfoEditActivity edit) {
        runClockUntil(edit::isFinishing, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(profile).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        runClockFor(1);
    }

    /** Chooses Alipay in the payment dialog and pays. */
    private static void payWithAlipay(PaymentDialog pay) {
        tap((View) pay.findViewById(R.id.cb_alipay).getParent());
        tap(pay.findViewById(R.id.btn_pay));
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void emptyNicknameIsRefusedAndANewOneIsChangedFree() {
        InfoEditActivity edit = typeNickname("  ");
        shadowOf(edit).clickMenuItem(R.id.action_finish);
        assertTrue(shows(edit, "nickname is missing"));
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.edittext)).setText("Mia");
        submit(edit);
        returnToProfile(edit);
        assertEquals("Mia", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
        assertEquals("Mia", SessionUser.fetch().nickname);
    }

    @Test
    public void aSecondChangeIsPaidAndAnUnpaidOneCanBeClosed() {
        InfoEditActivity edit = typeNickname("Mia");
        submit(edit);
        returnToProfile(edit);
        edit = typeNickname("Leo");
        submit(edit);
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        assertEquals("\uffe56.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // The billing stand-in answers unpaid; the user closes the payment and keeps the name.
        payWithAlipay(pay);
        runClockUntil(pay.findViewById(R.id.btn_pay)::isEnabled, 5);
        tap(pay.findViewById(R.id.img_close));
        assertFalse(pay.isShowing());
        assertFalse(edit.isFinishing());
        assertEquals("Mia", SessionUser.fetch().nickname);

        // The test's own payment pays the change.
        submit(edit);
        PayTask.setNextResultStatus("9000");
        payWithAlipay((PaymentDialog) ShadowDialog.getLatestDialog());
        returnToProfile(edit);
        assertEquals("Leo", SessionUser.fetch().nickname);
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheAvatar() throws Exception {
        // The app's process found the phone's storage once, when it first named its folders.
        ShadowEnvironment.setExternalStorageDirectory(new File(PathConfig.imageDir).getParentFile().getParentFile().toPath());
        tap(profile.findViewById(R.id.avatar));
        tap(inDialog(R.id.view2));
        pickFromAlbum(profile);

        assertTrue(shows(profile, profile.getString(R.string.profile_upload_avatar_success)));
        assertTrue(SessionUser.fetch().portrait.startsWith("a:"));
    }
}
