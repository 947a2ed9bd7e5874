package com.cymevio.claw.wxapi;

import com.quararen.base.error.CodeException;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.cymevio.claw.R;

import io.reactivex.Emitter;

/**
 * Desc: 处理微信支付回调
 */
public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Only one callback is held at a time; the one being replaced gets its onComplete() call first, so a
     * stored callback is never just dropped.
     */
    private static Emitter<? super String> pendingPayCallback;

    public static void setPendingPayCallback(Emitter<? super String> callback) {
        if (pendingPayCallback != null) {
            pendingPayCallback.onComplete();
        }
        pendingPayCallback = callback;
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            // 5: 微信支付的回调类型
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (pendingPayCallback != null) {
                    // Taken and cleared before dispatch, so a repeated pay response cannot reach
                    // the same callback twice.
                    Emitter<? super String> callback = pendingPayCallback;
                    pendingPayCallback = null;
                    // Error codes other than these three get no onNext() or onError() call, only the onComplete() below.
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            callback.onNext("");
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            callback.onError(new CodeException(BaseResp.ErrCode.ERR_COMM, resp.errStr));
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            callback.onError(new CodeException(BaseResp.ErrCode.ERR_USER_CANCEL, getString(R.string.pay_cancel)));
                            break;
                    }
                    // onComplete() follows every handled pay response, after any other call, including on
                    // ERR_OK.
                    callback.onComplete();
                }
            }
            // Runs for every response type, not only pay responses.
            super.onResp(resp);
        } catch (Exception e) {
        }
    }
}
