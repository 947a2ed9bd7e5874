package com.cymevio.claw.ui.prizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 52: kept prizes are shipped to the default address, with postage below the free count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderConfirmTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static PrizesData prizes(String type) {
        StandInSession.Answer<PrizesData> answer = new StandInSession.Answer<PrizesData>() {
        };
        if (type.equals("deposit")) {
            PrizesApi.getDepositList(1, answer);
        } else {
            PrizesApi.getExpressList(1, answer);
        }
        return answer.get();
    }

    /** Opens the confirm screen for every kept prize, as the first tab's ship button does. */
    private OrderConfirmActivity confirmAll() {
        return Robolectric.buildActivity(OrderConfirmActivity.class,
                OrderConfirmActivity.createIntent(session.screen, prizes("deposit").deposit.list)).setup().get();
    }

    private void addAddress() {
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
        saved.get();
    }

    @Test
    public void shippingOnePrizeToTheDefaultAddressAsksForPostage() {
        session.winPrizes(1);
        addAddress();
        OrderConfirmActivity screen = confirmAll();
        TextView name = screen.findViewById(R.id.name);
        TextView tips = screen.findViewById(R.id.order_tips);
        StandInSession.await(() -> "Mia".contentEquals(name.getText()) && tips.getText().length() > 0);
        assertEquals("GuangdongShenzhenNanshan8 Science Road", ((TextView) screen.findViewById(R.id.address)).getText().toString());
        assertTrue(tips.getText().toString().startsWith("Postage"));

        screen.findViewById(R.id.ship).performClick();
        StandInSession.await(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertTrue(screen.findViewById(R.id.ship).isEnabled());

        // The billing stand-in answers unpaid: the prize stays kept and the screen stays open.
        pay.selectAliPay();
        View payButton = pay.findViewById(R.id.btn_pay);
        payButton.performClick();
        assertFalse(payButton.isEnabled());
        StandInSession.await(payButton::isEnabled);
        assertTrue(payButton.isEnabled());
        assertFalse(screen.isFinishing());
        assertEquals(1, prizes("deposit").deposit.list.size());
    }

    @Test
    public void enoughPrizesShipFreeAndCloseTheScreen() {
        session.winPrizes(3);
        addAddress();
        OrderConfirmActivity screen = confirmAll();
        TextView tips = screen.findViewById(R.id.order_tips);
        StandInSession.await(() -> tips.getText().length() > 0);
        assertEquals("Free shipping", tips.getText().toString());

        screen.findViewById(R.id.ship).performClick();
        StandInSession.await(screen::isFinishing);
        // The server's message for the order is what the user reads.
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals(3, prizes("express").express.list.get(0).records.size());
    }

    @Test
    public void withoutAnAddressShippingIsRefused() {
        session.winPrizes(1);
        OrderConfirmActivity screen = confirmAll();
        TextView address = screen.findViewById(R.id.address);
        String add = screen.getString(R.string.ww_manager_add_ship_address);
        StandInSession.await(() -> add.contentEquals(address.getText()));
        assertEquals(add, address.getText().toString());

        screen.findViewById(R.id.ship).performClick();
        assertEquals(screen.getString(R.string.ww_manager_ship_chose_address), ShadowToast.getTextOfLatestToast());
        assertEquals(1, prizes("deposit").deposit.list.size());
    }
}
