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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 52: shipping a kept prize to the default address reaches the postage payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderConfirmTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
    }

    @After
    public void tearDown() {
        session.server.stop();
    }

    @Test
    public void shippingOnePrizeToTheDefaultAddressAsksForPostage() {
        session.winPrizes(1);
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
        StandInSession.Answer<PrizesData> kept = new StandInSession.Answer<PrizesData>() {
        };
        PrizesApi.getDepositList(1, kept);

        OrderConfirmActivity screen = Robolectric.buildActivity(OrderConfirmActivity.class,
                OrderConfirmActivity.createIntent(session.screen, kept.get().deposit.list)).setup().get();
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
        StandInSession.Answer<PrizesData> after = new StandInSession.Answer<PrizesData>() {
        };
        PrizesApi.getDepositList(1, after);
        assertEquals(1, after.get().deposit.list.size());
    }
}
