package com.cymevio.claw.ui.dialog.firstcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.recharge.RechargeProductManager;
import com.quararen.common.callback.DataCallback;
import com.quararen.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The first-recharge offer as the home screen shows it to a player who never recharged: an unpaid
 * payment leaves the offer open with the failure message, a paid one shows the success dialog,
 * whose confirmation ends the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FirstChargeDialogTest {
    @Rule
    public final StandIn api = new StandIn();

    /** The latest dialog once it holds the view of the given id. */
    private static View await(int id) {
        View[] view = new View[1];
        StandIn.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            view[0] = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView().findViewById(id);
            return view[0] != null;
        });
        assertNotNull(view[0]);
        return view[0];
    }

    @Test
    public void onlyAPaidPaymentEndsTheOffer() throws Exception {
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RechargeProductItem[] offer = new RechargeProductItem[1];
        RechargeProductManager.getInstance().loadFirstChargeItem(new DataCallback<RechargeProductItem>() {
            @Override
            public void onData(RechargeProductItem data) {
                offer[0] = data;
            }
        });
        StandIn.await(() -> offer[0] != null);
        List<Boolean> done = new ArrayList<>();
        new FirstChargeManager(activity.getSupportFragmentManager()).showFirstCharge(offer[0], done::add);
        View alipay = await(R.id.btn_alipay);

        alipay.performClick();
        StandIn.await(() -> activity.getString(R.string.pay_state_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.pay_state_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(alipay.isShown());

        PayTask.setNextResultStatus("9000");
        alipay.performClick();
        View confirm = await(R.id.btn_confirm);
        assertFalse(alipay.isShown());
        assertTrue(done.isEmpty());
        confirm.performClick();
        // The confirmation and the success dialog's dismiss each report the offer done.
        StandIn.await(() -> done.size() == 2);
        assertEquals(Arrays.asList(true, true), done);
    }
}
