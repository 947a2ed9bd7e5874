package com.cymevio.claw.wxapi;

import com.quararen.base.error.CodeException;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.j.b.a_2;
import com.cymevio.claw.R;

import io.a.ad;

/**
 * Desc: 处理微信支付回调
 */
public class WXEntryActivity extends a_2 {

    /**
     * Only one callback is held at a time; the one being replaced gets its E_() call first, so a
     * stored callback is never just dropped.
     */
    private static ad<? super String> pendingPayCallback;

    public static void setPendingPayCallback(ad<? super String> callback) {
        if (pendingPayCallback != null) {
            pendingPayCallback.E_();
        }
        pendingPayCallback = callback;
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            // 5: 微信支付的回调类型
            if (resp.getType() == 5) {
                if (pendingPayCallback != null) {
                    // Taken and cleared before dispatch, so a repeated pay response cannot reach
                    // the same callback twice.
                    ad<? super String> callback = pendingPayCallback;
                    pendingPayCallback = null;
                    // Error codes other than these three get no a() call, only the E_() below.
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            callback.a("");
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            callback.a(new CodeException(BaseResp.ErrCode.ERR_COMM, resp.errStr));
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            callback.a(new CodeException(BaseResp.ErrCode.ERR_USER_CANCEL, getString(R.string.pay_cancel)));
                            break;
                    }
                    // E_() follows every handled pay response, after any a() call, including on
                    // ERR_OK.
                    callback.E_();
                }
            }
            // Runs for every response type, not only pay responses.
            super.onResp(resp);
        } catch (Exception e) {
        }
    }
}
