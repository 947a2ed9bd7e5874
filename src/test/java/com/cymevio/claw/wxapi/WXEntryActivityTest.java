/*
 * Pays through the recharge screen with WeChat Pay, then replays WeChat's reply into
 * WXEntryActivity and checks the message the recharge screen shows. A @Before method installs a
 * package under WeChat's package name, with pay-entry metadata and a signing certificate.
 * payWithWeChat taps through the profile tab to the first product and waits for an intent aimed at
 * that package; answer then writes a response into a bundle and delivers it through the SDK's
 * MMessageActV2 channel. An auth response leaves the success text unshown; a pay response with
 * ERR_OK shows it, and one with ERR_COMM shows the failure text.
 */
package com.cymevio.claw.wxapi;

import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On a phone with WeChat, the user pays for coins from the profile tab's recharge with
 * WeChat Pay; WeChat answers by starting WXEntryActivity with its answer, and only a pay answer
 * ends the payment: paid, the screen says it succeeded, unpaid, that it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends GuestOnMainScreen {
    /** WeChat's signing certificate, which WeChat's SDK looks for on the phone's WeChat. */
    private static final String WECHAT_CERTIFICATE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The phone has WeChat, which names its pay screen to WeChat's SDK. */
    @Before
    public void installWeChat() {
        // The package is registered with the shadow package manager so that package lookups made
        // in the test process find it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // The metadata names the pay entry class; the intent started later is checked only by its
        // package name.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // The certificate is given as a hex string, which Signature turns into the bytes the
        // package reports.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** From the profile tab's recharge, the user pays for the first coin pack with WeChat Pay, which opens. */
    private RechargeActivity payWithWeChat() {
        openProfileTab();
        tap(main.get().findViewById(R.id.recharge_tv));
        RechargeActivity recharge = opened(RechargeActivity.class);
        tap(inDialog(R.id.iv_close));
        // The WeChat pay option is chosen before any product is tapped, so the product tap below
        // goes to WeChat.
        tap(recharge, recharge.getString(R.string.bindings_b_weixin));
        RecyclerView products = recharge.findViewById(R.id.product_rv);
        // The wait ends once at least one tile is laid out, since only the first tile is tapped.
        runClockUntil(() -> products.getChildCount() > 0, 5);
        tap(products.getChildAt(0));
        Intent[] weChat = new Intent[1];
        // The assignment inside the condition keeps the intent found, as getNextStartedActivity
        // takes it off the queue.
        runClockUntil(() -> (weChat[0] = shadowOf(app).getNextStartedActivity()) != null, 5);
        // Only the package is checked, so any activity inside WeChat's package passes.
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, weChat[0].getComponent().getPackageName());
        return recharge;
    }

    /** WeChat answers: it starts WXEntryActivity with the answer, as its SDK's channel sends it. */
    private void answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that travels to the entry
        // activity.
        resp.toBundle(bundle);
        // The token entry is put into the same bundle after toBundle, so it travels with the
        // response fields.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts the activity named by targetPkgName and targetClassName, here this app's
        // WXEntryActivity.
        MMessageActV2.send(app, args);
        // Having the entry activity in hand before returning lets the caller check the recharge
        // screen right after.
        opened(WXEntryActivity.class);
    }

    /**
     * Builds a pay response whose only set field is errCode, which the tests vary between ERR_OK
     * and ERR_COMM.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void onlyAPaidPayAnswerShowsThePaymentSucceeded() {
        RechargeActivity recharge = payWithWeChat();
        // A SendAuth response is a non-pay answer, so the success text must stay absent.
        answer(new SendAuth.Resp());
        assertFalse(shows(recharge, recharge.getString(R.string.pay_state_success)));
        // The same recharge screen, now given a pay answer with ERR_OK, shows the success text, so
        // the earlier auth answer did not end the payment.
        answer(payResp(BaseResp.ErrCode.ERR_OK));
        assertTrue(shows(recharge, recharge.getString(R.string.pay_state_success)));
    }

    @Test
    public void anUnpaidAnswerShowsThePaymentFailed() {
        RechargeActivity recharge = payWithWeChat();
        // ERR_COMM is not ERR_OK, so this pay answer must end in the failure text.
        answer(payResp(BaseResp.ErrCode.ERR_COMM));
        assertTrue(shows(recharge, recharge.getString(R.string.pay_state_fail)));
    }
}
