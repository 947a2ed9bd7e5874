package com.cymevio.claw.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.ui.recharge.PayUtil;
import com.quararen.base.error.CodeException;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WeChat answers a payment by starting WXEntryActivity with its answer, which the activity hands
 * to WeChat's SDK: a paid answer finishes the payment that PayUtil left pending, and only a pay
 * answer does.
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

    /** WeChat answers: it starts WXEntryActivity with the answer, as its SDK's channel sends it. */
    private static void answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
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
