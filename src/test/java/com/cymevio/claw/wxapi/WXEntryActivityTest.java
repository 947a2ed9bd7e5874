package com.cymevio.claw.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.ui.recharge.PayUtil;
import com.quararen.base.error.CodeException;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * WeChat answers a payment by calling WXEntryActivity back: its answer finishes the payment that
 * PayUtil left pending, and only a pay answer does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WXEntryActivityTest {

    private static final String CREDENTIAL = "{\"appid\":\"wx1\",\"mchId\":\"m\",\"prepayId\":\"p\","
            + "\"package\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> results = new ArrayList<>();

    private void startPayment() {
        PayUtil.payWithWeChat(activity, CREDENTIAL, "wx1").subscribe(results::add, results::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(BaseResp resp) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void paidAnswerFinishesThePendingPaymentAndAnOtherAnswerLeavesItPending() {
        startPayment();
        answer(new SendAuth.Resp());
        assertTrue(results.isEmpty());
        answer(payResp(BaseResp.ErrCode.ERR_OK));
        assertEquals(1, results.size());
        assertEquals("", results.get(0));
        answer(payResp(BaseResp.ErrCode.ERR_OK));
        assertEquals(1, results.size());
    }

    @Test
    public void cancelledAnswerFailsThePaymentWithTheCancelCode() {
        startPayment();
        answer(payResp(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, ((CodeException) results.get(0)).getCode());
    }
}
