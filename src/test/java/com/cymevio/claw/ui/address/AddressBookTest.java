package com.cymevio.claw.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cymevio.claw.R;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.address.edit.AddressEditActivity;
import com.cymevio.claw.ui.address.edit.AddressEditPresenter;
import com.cymevio.claw.ui.address.edit.SavedAddressView;
import com.quararen.base.ActivityHandler;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The address book's presenters against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressBookTest {
    @Rule
    public final StandInSession session = new StandInSession();
    /**
     * One manager view per test instance. list() clears its shown field before each load, but
     * defaultSet and removed are set only by callbacks, so in a test each can be awaited
     * meaningfully only once.
     */
    private final ManagerScreen book = new ManagerScreen();

    /** The manager screen's side of its presenter. */
    private class ManagerScreen implements AddressContract.ManagerView {
        List<AddressItem> shown;
        Boolean defaultSet;
        Integer removed;

        @Override
        public void showAddresses(List<AddressItem> data) {
            shown = data;
        }

        @Override
        public void updateDefault(boolean success, int position) {
            defaultSet = success;
        }

        @Override
        public void removeAddress(int position) {
            removed = position;
        }

        @Override
        public ActivityHandler getActivityHandler() {
            return session;
        }
    }

    /**
     * A fresh Intent starts a new address, while an Intent built by createIntent with an item
     * edits that item, which keeps its id. Province, city, district and street are fixed; only the
     * name and phone vary.
     */
    private AddressItem save(Intent intent, String name, String phone) {
        AddressEditPresenter presenter = new AddressEditPresenter();
        SavedAddressView view = new SavedAddressView(session);
        presenter.attach(view);
        presenter.initData(intent);
        // Confirms that initData leaves the draft unchanged, so the true result of hasChanges
        // below can only come from the edits.
        assertFalse(presenter.hasChanges());
        AddressItem draft = presenter.getDraftAddress();
        draft.setName(name);
        draft.setPhone(phone);
        draft.setProvince("Guangdong");
        draft.setCity("Shenzhen");
        draft.setDistrict("Nanshan");
        draft.setAddress("8 Science Road");
        assertTrue(presenter.hasChanges());
        presenter.save();
        // save() answers asynchronously, and the view's saved field stays null until
        // onAddressSaved runs.
        StandInSession.await(() -> view.saved != null);
        return view.saved;
    }

    private List<AddressItem> list(AddressManagerPresenter presenter) {
        // Cleared first, so the await waits for this load instead of returning the previous result
        // at once.
        book.shown = null;
        presenter.loadAddresses();
        StandInSession.await(() -> book.shown != null);
        return book.shown;
    }

    @Test
    public void addressIsAddedEditedSetAsDefaultAndDeleted() {
        AddressItem first = save(new Intent(), "Mia", "13800000001");
        assertNotNull(first.getId());
        // The first address saved becomes the default; the second does not.
        assertTrue(first.isDefault());
        AddressItem second = save(new Intent(), "Leo", "13800000002");
        assertFalse(second.isDefault());

        AddressItem edited = save(AddressEditActivity.createIntent(session.screen, second), "Leo Wang", "13800000003");
        assertEquals(second.getId(), edited.getId());

        AddressManagerPresenter presenter = new AddressManagerPresenter();
        presenter.attach(book);
        List<AddressItem> shown = list(presenter);
        assertEquals(2, shown.size());
        assertEquals("Leo Wang", shown.get(1).getName());
        assertEquals("13800000003", shown.get(1).getPhone());
        // The whole address is the four parts joined with no separator: Guangdong + Shenzhen +
        // Nanshan + 8 Science Road.
        assertEquals("GuangdongShenzhenNanshan8 Science Road", shown.get(1).getWholeAddress());

        // Position 1 is where the second address sits in the list just loaded.
        presenter.setDefaultAddress(second.getId(), 1);
        StandInSession.await(() -> book.defaultSet != null);
        assertTrue(book.defaultSet);
        assertTrue(list(presenter).get(1).isDefault());

        presenter.deleteAddress(first.getId(), 0);
        StandInSession.await(() -> book.removed != null);
        assertEquals(0, (int) book.removed);
        shown = list(presenter);
        assertEquals(1, shown.size());
        assertEquals(second.getId(), shown.get(0).getId());
    }

    @Test
    public void emptyNameOrPhoneIsRefusedBeforeAnyRequest() {
        // Opening the real edit screen with a null item gives an empty form, whose first two
        // children are used as the consignee and phone fields.
        AddressEditActivity screen = Robolectric.buildActivity(AddressEditActivity.class,
                AddressEditActivity.createIntent(session.screen, null)).setup().get();
        ViewGroup form = (ViewGroup) screen.getContentView();
        ((EditText) form.getChildAt(1)).setText("13800000001");
        // The name is empty, so the save is refused with the consignee tip in an alert dialog.
        shadowOf(screen).clickMenuItem(R.id.action_address_save);
        assertEquals(screen.getString(R.string.address_edit_input_consignee), latestTip());

        ((EditText) form.getChildAt(0)).setText("Mia");
        ((EditText) form.getChildAt(1)).setText("");
        shadowOf(screen).clickMenuItem(R.id.action_address_save);
        assertEquals(screen.getString(R.string.address_edit_input_phone), latestTip());
        // A refused save leaves the screen open.
        assertFalse(screen.isFinishing());

        AddressManagerPresenter presenter = new AddressManagerPresenter();
        presenter.attach(book);
        assertTrue(list(presenter).isEmpty());
    }

    private static String latestTip() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void refusedDefaultKeepsTheListAndShowsTheServersMessage() {
        AddressManagerPresenter presenter = new AddressManagerPresenter();
        presenter.attach(book);
        presenter.setDefaultAddress("404", 0);
        StandInSession.await(() -> book.defaultSet != null);
        assertFalse(book.defaultSet);
        assertEquals("no such address", ShadowToast.getTextOfLatestToast());
    }
}
