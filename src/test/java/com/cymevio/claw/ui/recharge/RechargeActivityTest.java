package com.cymevio.claw.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.models.user.User;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.http.HttpCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The recharge screen: the products and the balance load; an order the payment SDK leaves unpaid
 * ends in the screen's failure message, and a paid week card brings its award and the balance as
 * the server now has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RechargeActivityTest {
    @Rule
    public final StandIn api = new StandIn();
    private RechargeActivity activity;
    private View root;
    private RecyclerView products;

    /** Opens the screen for a logged-in player who has seen the first-charge offer before. */
    private void open() throws Exception {
        api.loginByMobile("13800000001");
        User[] user = new User[1];
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                user[0] = data;
            }
        });
        StandIn.await(() -> user[0] != null);
        UserSession.saveUser(user[0]);
        UserSession.saveRich(user[0].rich);
        AppConfig.getInstance().markFirstStartRechargeDone();
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        root = activity.findViewById(android.R.id.content);
        products = (RecyclerView) root.findViewById(R.id.product_rv);
        StandIn.await(() -> {
            layout();
            return products.getChildCount() == 4;
        });
    }

    private void layout() {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private String balance() {
        return ((TextView) root.findViewById(R.id.tv_balance)).getText().toString();
    }

    @Test
    public void productsLoadAndAnUnpaidOrderShowsTheFailure() throws Exception {
        open();
        assertEquals(4, products.getChildCount());
        assertEquals("500", balance());

        products.getChildAt(0).performClick();
        StandIn.await(() -> activity.getString(R.string.pay_state_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.pay_state_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("500", balance());
    }

    @Test
    public void aPaidWeekCardShowsItsAwardAndTheRefreshedBalance() throws Exception {
        open();
        // The server's balance grows by the day's sign-in award after the screen showed it.
        boolean[] signed = new boolean[1];
        TaskApi.receiveTaskReward("login", new HttpCallback<GiftBag>() {
            @Override
            public void onSuccess(GiftBag data) {
                signed[0] = true;
            }
        });
        StandIn.await(() -> signed[0]);
        assertEquals("500", balance());

        // Paid, the week card's award of the day (20 coins, as Mia holds one) is taken too.
        PayTask.setNextResultStatus("9000");
        products.getChildAt(2).performClick();
        StandIn.await(() -> "530".equals(balance()));
        assertEquals("530", balance());
        boolean awarded = false;
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            awarded |= fragment instanceof CommonDialogFragment && ((CommonDialogFragment) fragment).getDialog().isShowing();
        }
        assertTrue(awarded);
    }
}
