package com.cymevio.claw.ui.dialog.firstcharge;

import static com.cymevio.claw.ui.Screens.assertApart;
import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.shownInDialog;
import static com.cymevio.claw.ui.Screens.shownOnScreen;
import static com.cymevio.claw.ui.Screens.shownText;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first-recharge offer as the recharge screen shows it to a player who never
 * recharged, with its price: an unpaid payment leaves the offer open with the failure message, a
 * paid one shows the success dialog, whose confirmation closes it. Its texts are measured as drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FirstChargeDialogTest extends GuestOnMainScreen {
    @Test
    public void onlyAPaidPaymentEndsTheOffer() {
        openProfileTab();
        tap(main.get().findViewById(R.id.recharge_tv));
        RechargeActivity recharge = opened(RechargeActivity.class);
        TextView price = (TextView) inDialog(R.id.tv_price);
        assertEquals("Pay ¥3", price.getText().toString());
        assertNotNull(shownOnScreen(price));
        View alipay = inDialog(R.id.btn_alipay);
        // Its price and prizes are shown whole and apart, each text inside it on one line.
        View prizes = inDialog(R.id.rv_prize);
        TextView coins = shownText(prizes, "300 coins"), fishBalls = shownText(prizes, "0 fish balls");
        assertApart(price, coins, fishBalls);
        for (TextView text : new TextView[]{price, coins, fishBalls}) {
            assertTrue(text.getWidth() >= text.getPaint().measureText(text.getText().toString()));
        }
        assertTrue(shownOnScreen(prizes).contains(shownOnScreen(fishBalls)));
        // They lie on the offer's own light ground, not on the dimmed screen under it.
        assertTrue(Color.luminance(((ColorDrawable) ((View) price.getParent()).getBackground()).getColor()) > 0.5f);

        tap(alipay);
        assertTrue(shows(recharge, recharge.getString(R.string.pay_state_fail)));
        assertTrue(alipay.isShown());

        PayTask.setNextResultStatus("9000");
        tap(alipay);
        View confirm = inDialog(R.id.btn_confirm);
        assertFalse(alipay.isShown());
        tap(confirm);
        assertNull(shownInDialog(R.id.btn_confirm));
    }
}
