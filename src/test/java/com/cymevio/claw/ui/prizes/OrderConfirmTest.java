/*
 * Three tests of shipping kept prizes from the profile tab's My prizes through
 * OrderConfirmActivity. Each test sets how many prizes were won and may save an address through
 * AddressApi. shipAllKept then opens My prizes, selects all on the first tab, taps Ship, and waits
 * until the confirm screen shows either postage tips or the add-address prompt. One prize leads to
 * a postage payment that is abandoned, three ship free and update the prize tabs, and no address
 * refuses shipping. The prizes field keeps My prizes so its tabs can still be read after the
 * confirm screen finishes.
 */
package com.cymevio.claw.ui.prizes;

import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the profile tab the kept prizes are shipped to the default address; below the free
 * count the postage is to pay, which the user may give up.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest extends GuestOnMainScreen {
    private MyPrizesActivity prizes;

    /**
     * Saves one full address; its province, city, district and street are what the confirm screen
     * later shows joined together.
     */
    private static void addAddress() {
        AddressItem address = new AddressItem();
        address.setName("Mia");
        address.setPhone("13800000001");
        address.setProvince("Guangdong");
        address.setCity("Shenzhen");
        address.setDistrict("Nanshan");
        address.setAddress("8 Science Road");
        StandInSession.Answer<AddressItem> saved = new StandInSession.Answer<AddressItem>() {
        };
        AddressApi.addAddress(address, saved);
        // The answer is read before returning, so the save has completed before the confirm screen
        // looks for a default address.
        saved.get();
    }

    /** Chooses every kept prize in the profile tab's My prizes and taps Ship. */
    private OrderConfirmActivity shipAllKept() {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.profile_my_prizes));
        prizes = opened(MyPrizesActivity.class);
        // Fragment 0 backs the first tab, whose list holds the kept prizes.
        View kept = prizes.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = kept.findViewById(R.id.recycler_view);
        // The list is filled from the server, so the test waits for it before tapping; Select all
        // on an empty list would choose nothing.
        runClockUntil(() -> list.getAdapter().getItemCount() > 0, 5);
        tap(kept.findViewById(R.id.all_select));
        tap(kept.findViewById(R.id.button_ship));
        OrderConfirmActivity screen = opened(OrderConfirmActivity.class);
        TextView tips = screen.findViewById(R.id.order_tips);
        // The default address, or the want of one, comes first; the postage's tips follow an address.
        TextView address = screen.findViewById(R.id.address);
        // The wait ends on either outcome so that the no-address case does not time out. With an
        // address the tips appear; without one the address row holds the add-address text.
        runClockUntil(() -> tips.getText().length() > 0
                || screen.getString(R.string.ww_manager_add_ship_address).contentEquals(address.getText()), 5);
        return screen;
    }

    @Test
    public void unpaidPostageCanBeGivenUp() {
        SessionUser.winPrizes(1);
        addAddress();
        OrderConfirmActivity screen = shipAllKept();
        // The fields are concatenated with no separators, so "Guangdong" + "Shenzhen" + "Nanshan"
        // + "8 Science Road" gives the expected string.
        assertEquals("GuangdongShenzhenNanshan8 Science Road", ((TextView) screen.findViewById(R.id.address)).getText().toString());
        // One prize is below the free count, so the tips must start with "Postage".
        assertTrue(((TextView) screen.findViewById(R.id.order_tips)).getText().toString().startsWith("Postage"));

        // The billing stand-in answers unpaid; the user closes the payment and gives it up.
        tap(screen.findViewById(R.id.ship));
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        // The Alipay checkbox's parent row is tapped, the way a finger would tap the row rather
        // than the box.
        tap((View) pay.findViewById(R.id.cb_alipay).getParent());
        tap(pay.findViewById(R.id.btn_pay));
        // The pay button turns enabled again once the unpaid answer has come back; closing before
        // that would race with it.
        runClockUntil(pay.findViewById(R.id.btn_pay)::isEnabled, 5);
        tap(pay.findViewById(R.id.img_close));
        // Closing opens a confirm dialog, and its cancel button gives up the payment.
        tap(inDialog(R.id.cancel_tv));
        assertFalse(pay.isShowing());
        // Giving up closes only the payment; the confirm screen stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void enoughPrizesShipFreeAndThePrizeTabsShowThem() {
        // Three prizes ship free, so tapping Ship orders directly without a payment dialog.
        SessionUser.winPrizes(3);
        addAddress();
        OrderConfirmActivity screen = shipAllKept();
        assertEquals("Free shipping", ((TextView) screen.findViewById(R.id.order_tips)).getText().toString());

        tap(screen.findViewById(R.id.ship));
        runClockUntil(screen::isFinishing, 5);
        // The server's message for the order is what the user reads.
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        TabLayout tabs = prizes.findViewById(R.id.tabLayout);
        // The tab labels update after the order, so the test waits for Shipping (1). Kept then
        // drops from 3 to 0, and the Shipping tab becomes the selected one.
        runClockUntil(() -> "Shipping (1)".equals(String.valueOf(tabs.getTabAt(1).getText())), 5);
        assertEquals("Kept (0)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Shipping (1)", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void withoutAnAddressShippingIsRefused() {
        SessionUser.winPrizes(1);
        OrderConfirmActivity screen = shipAllKept();
        // Without a saved address the row keeps the add-address prompt, and tapping Ship shows the
        // choose-address message instead.
        assertEquals(screen.getString(R.string.ww_manager_add_ship_address),
                ((TextView) screen.findViewById(R.id.address)).getText().toString());
        tap(screen.findViewById(R.id.ship));
        assertTrue(shows(screen, screen.getString(R.string.ww_manager_ship_chose_address)));
    }
}
