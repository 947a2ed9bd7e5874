/*
 * Tests PayUtil on a bare Activity. pay() calls PayUtil.pay with a fixed order and returns the
 * first code the callback reports. The tests use 1 for paid, -1 for failed, -2 for cancelled and
 * -3 for a refused order. They check that a status set through PayTask applies to the next Alipay
 * payment only, and that createOrderAndPay gets an order from the server before paying. They also
 * check that WeChat Pay without WeChat installed only shows a toast.
 */
package com.cymevio.claw.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.cymevio.base.BaseApplication;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.rich.RechargeProductItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * PayUtil hands an order to the payment SDK and reports its answer as a code: the Alipay stand-in
 * answers unpaid unless the test itself pays; WeChat Pay needs WeChat on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayUtilTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own freshly set-up
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private int pay(PayType type) throws InterruptedException {
        // The callback may run on another thread, so both the add and the later read lock the list
        // itself.
        List<Integer> codes = new ArrayList<>();
        PayUtil.pay(activity, type, new Order("p1", ""), code -> {
            synchronized (codes) {
                codes.add(code);
            }
        });
        // Polls at most 300 times with 10 ms sleeps, about three seconds. The main looper is idled
        // on each round because the answer may be posted to the main thread.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (codes) {
                if (!codes.isEmpty()) {
                    return codes.get(0);
                }
            }
            Thread.sleep(10);
        }
        // 0 matches no expected code, so a callback that never came fails as a mismatch in the
        // calling assertion.
        return 0;
    }

    @Test
    public void alipayUnpaidFailsCancelledCancelsAndOnlyAPaymentTheTestMakesSucceeds() throws Exception {
        // With no status set, the Alipay payment answers unpaid and reports -1.
        assertEquals(-1, pay(PayType.AliPay));
        // Status "6001" makes the next payment report cancelled, -2.
        PayTask.setNextResultStatus("6001");
        assertEquals(-2, pay(PayType.AliPay));
        PayTask.setNextResultStatus("9000");
        assertEquals(1, pay(PayType.AliPay));
        // The "9000" status was used up by the previous payment, so this one is unpaid again and
        // reports -1.
        assertEquals(-1, pay(PayType.AliPay));
    }

    @Test
    public void orderIsCreatedBeforePayingAndARefusedOrderReportsItsOwnCode() throws Exception {
        // StandIn runs a server for the product list and order calls; it is stopped in finally so
        // that a failed assertion does not leave it running.
        StandIn standIn = new StandIn();
        try {
            List<Integer> codes = new ArrayList<>();
            // Products are loaded first, with no listener, so the product passed on is one the
            // server knows.
            RechargeProductManager.getInstance().loadProducts(null);
            StandIn.await(() -> !RechargeProductManager.getInstance().getProducts().isEmpty());
            RechargeProductItem product = RechargeProductManager.getInstance().getProducts().get(0);
            PayUtil.createOrderAndPay(activity, product, PayType.AliPay, codes::add);
            StandIn.await(() -> !codes.isEmpty());
            assertEquals(Integer.valueOf(-1), codes.get(0));

            // A product with pid 99 is parsed from JSON; the server refuses its order, which is
            // reported as -3 and toasts the server's message.
            PayUtil.createOrderAndPay(activity, JsonUtil.fromJson("{\"pid\":99}", RechargeProductItem.class),
                    PayType.AliPay, codes::add);
            StandIn.await(() -> codes.size() > 1);
            assertEquals(Integer.valueOf(-3), codes.get(1));
            assertEquals("no such product", ShadowToast.getTextOfLatestToast());
        } finally {
            standIn.server.stop();
        }
    }

    @Test
    public void weChatPayWithoutWeChatInstalledOnlyAsksToInstallIt() {
        List<Integer> codes = new ArrayList<>();
        PayUtil.pay(activity, PayType.WeiXin, new Order("p1", ""), codes::add);
        shadowOf(Looper.getMainLooper()).idle();
        // No code is reported at all; the only effect is the install-WeChat toast.
        assertTrue(codes.isEmpty());
        assertEquals(activity.getString(R.string.install_wechat_client), ShadowToast.getTextOfLatestToast());
    }
}
