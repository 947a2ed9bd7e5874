package com.cymevio.claw.ui.recharge;

import static com.cymevio.claw.ui.Screens.assertApart;
import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shownText;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cymevio.claw.R;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;
import com.quararen.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The recharge screen the profile tab opens: the product tiles, their texts apart, and the
 * balance load; an order the payment SDK leaves unpaid ends in the screen's failure message, and a
 * paid week card brings its award and the balance as the server now has it.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends GuestOnMainScreen {
    private RechargeActivity activity;
    private RecyclerView products;

    /** The user opens the recharge screen from the profile tab and closes the first-recharge offer it shows. */
    private void open() {
        openProfileTab();
        tap(main.get().findViewById(R.id.recharge_tv));
        activity = opened(RechargeActivity.class);
        tap(inDialog(R.id.iv_close));
        products = activity.findViewById(R.id.product_rv);
        runClockUntil(() -> products.getChildCount() == 4, 5);
    }

    private String balance() {
        return ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString();
    }

    /** The contrast of the text's colour with the ground's picture (native graphics decode it). */
    private static float contrast(View text, View ground) {
        float a = Color.luminance(((TextView) text).getCurrentTextColor());
        float b = Color.luminance(((BitmapDrawable) ground.getBackground()).getBitmap().getPixel(0, 0));
        return (Math.max(a, b) + 0.05f) / (Math.min(a, b) + 0.05f);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void productsLoadAndAnUnpaidOrderShowsTheFailure() {
        open();
        assertEquals(4, products.getChildCount());
        assertEquals("100", balance());
        // Each tile's texts lie on the screen, none over another.
        for (int i = 0; i < products.getChildCount(); i++) {
            List<View> texts = new ArrayList<>();
            ViewGroup tile = (ViewGroup) products.getChildAt(i);
            for (int j = 0; j < tile.getChildCount(); j++) {
                View view = tile.getChildAt(j);
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                    texts.add(view);
                }
            }
            assertApart(texts.toArray(new View[0]));
        }
        // The week card's coins and Get now read on their grounds.
        ViewGroup week = (ViewGroup) products.getChildAt(2);
        assertTrue(contrast(week.findViewById(R.id.card_coin_count), week.getChildAt(0)) >= 4.5f);
        assertTrue(contrast(shownText(week, activity.getString(R.string.get_now)), week.findViewById(R.id.card_frame)) >= 4.5f);

        tap(products.getChildAt(0));
        assertTrue(shows(activity, activity.getString(R.string.pay_state_fail)));
        assertEquals("100", balance());
    }

    @Test
    public void aPaidWeekCardShowsItsAwardAndTheRefreshedBalance() {
        SessionUser.keepMobileLogin("13800000001");
        open();
        // The server's balance grows by the day's sign-in award after the screen showed it.
        boolean[] signed = new boolean[1];
        TaskApi.receiveTaskReward("login", new HttpCallback<GiftBag>() {
            @Override
            public void onSuccess(GiftBag data) {
                signed[0] = true;
            }
        });
        runClockUntil(() -> signed[0], 5);
        assertEquals("500", balance());

        // Paid, the week card's award of the day (20 coins, as Mia holds one) is taken too.
        PayTask.setNextResultStatus("9000");
        tap(products.getChildAt(2));
        runClockUntil(() -> "530".equals(balance()), 5);
        assertEquals("530", balance());
        boolean awarded = false;
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            awarded |= fragment instanceof CommonDialogFragment && ((CommonDialogFragment) fragment).getDialog().isShowing();
        }
        assertTrue(awarded);
    }
}
