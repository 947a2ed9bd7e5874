/*
 * Pays the novice offer twice as a user logged in by mobile number, on a plain FragmentActivity.
 * payTheOffer fetches the current offer, shows NoviceDialog, clicks the pay control and waits for
 * a result dialog. The first payment runs with no result status set and is expected to fail. The
 * second sets PayTask's next status first and expects success, followed by a reloaded balance in
 * UserSession.
 */
package com.cymevio.claw.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.NoviceApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.NoviceModel;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.quararen.http.HttpCallback;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The novice offer as the home screen shows it: an unpaid payment ends in the failure result,
 * whose button leads to the recharge screen; a paid one in the success result, with the balance
 * reloaded into the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NoviceDialogTest {
    @Rule
    public final StandIn api = new StandIn();
    private FragmentActivity activity;

    /** Shows the offer the server has now and pays it; returns the result dialog's view. */
    private View payTheOffer() {
        NoviceModel[] novice = new NoviceModel[1];
        NoviceApi.getNovicePrivilege(new HttpCallback<NoviceModel>() {
            @Override
            public void onSuccess(NoviceModel data) {
                novice[0] = data;
            }
        });
        StandIn.await(() -> novice[0] != null);
        NoviceDialog.show(activity, novice[0].getProducts(), false);
        // Advances the main looper's clock by 100 ms, so that the dialog's posted work runs before
        // its views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pay control is taken as the fourth child of the Alipay option's parent.
        View alipay = offer.findViewById(R.id.rb_alipay);
        ((ViewGroup) alipay.getParent()).getChildAt(3).performClick();
        View[] result = new View[1];
        // Polls until the latest dialog is showing and holds a result text; any dialog without
        // tv_result keeps the condition false.
        StandIn.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            result[0] = dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(R.id.tv_result) : null;
            return result[0] != null;
        });
        assertNotNull(result[0]);
        // Returns the result text's parent, so callers can reach both the text and the confirm
        // button.
        return (View) result[0].getParent();
    }

    @Test
    public void unpaidOfferOffersTheRechargeScreenAndAPaidOneReloadsTheBalance() throws Exception {
        api.loginByMobile("13800000001");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        View failed = payTheOffer();
        assertEquals(activity.getString(R.string.novice_top_up_fail),
                ((TextView) failed.findViewById(R.id.tv_result)).getText().toString());
        failed.findViewById(R.id.btn_confirm).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // An empty Rich is saved first, so a coin count of 500 can only come from the reload after
        // payment.
        UserSession.saveRich(new Rich());
        // Sets the status the next payment reports; with it set, the test expects the payment to
        // succeed.
        PayTask.setNextResultStatus("9000");
        View paid = payTheOffer();
        assertEquals(activity.getString(R.string.novice_top_up_success),
                ((TextView) paid.findViewById(R.id.tv_result)).getText().toString());
        // The balance is reloaded after the result is shown, so the test waits for it.
        StandIn.await(() -> UserSession.getCoin() == 500);
        assertEquals(500, UserSession.getCoin());
    }
}
