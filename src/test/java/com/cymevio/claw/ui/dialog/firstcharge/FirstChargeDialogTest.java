package com.cymevio.claw.ui.dialog.firstcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.quararen.http.HttpCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The first-recharge offer that the recharge screen shows once to a player who never recharged:
 * an unpaid payment leaves the offer open with the failure message, a paid one shows the success
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FirstChargeDialogTest {
    private StandIn api;

    @After
    public void tearDown() {
        api.server.stop();
    }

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
    public void offerShowsOnceAndOnlyAPaidPaymentEndsIt() throws Exception {
        api = new StandIn();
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
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        View alipay = await(R.id.btn_alipay);
        assertFalse(AppConfig.getInstance().isFirstStartRecharge());

        alipay.performClick();
        StandIn.await(() -> activity.getString(R.string.pay_state_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.pay_state_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(alipay.isShown());

        PayTask.setNextResultStatus("9000");
        alipay.performClick();
        await(R.id.btn_confirm);
        assertFalse(alipay.isShown());
    }
}
