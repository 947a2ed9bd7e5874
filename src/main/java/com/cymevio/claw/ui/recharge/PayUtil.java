/*
 * Turns a server-created recharge order into a native payment through the Alipay or WeChat SDK and
 * reports the outcome to a PayCallback as an integer code. createOrderAndPay first asks
 * RechargeApi for an Order and then calls pay, which picks the SDK path from the PayType. Each
 * path is wrapped in an RxJava Observable, and pay maps its success or CodeException to the
 * callback code. The Alipay path runs the blocking PayTask on the io scheduler. The WeChat path
 * sends its request on the main thread and hands the emitter to WXEntryActivity through
 * setPendingPayCallback; this class itself never emits a result on that path.
 */
package com.cymevio.claw.ui.recharge;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.quararen.base.error.CodeException;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.utils.SystemUtils;
import com.cymevio.claw.wxapi.WXEntryActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付工具类
 */
public class PayUtil {
    private static final String TAG = ":PayUtil";

    /**
     * Returns a cold Observable, so the PayTask does not start until something subscribes. It then
     * runs on an io thread, because pay blocks until the Alipay screen returns.
     */
    public static Observable<String> payWithAlipay(final Activity activity, final String credential) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(credential, true);
                // PayResult splits the raw result string; its resultStatus field drives the switch
                // below, and its result field is what a success emits.
                PayResult payResult = new PayResult(result);
                // Status 6001 maps to CodeException -2 (cancel), 9000 and 8000 count as success,
                // and anything else maps to -1. A non-numeric status throws, and Observable.create
                // turns that into onError.
                switch (Integer.valueOf(payResult.resultStatus)){
                    case 6001:
                        // 用户取消
                        emitter.onError(new CodeException(-2, activity.getString(R.string.pay_cancel)));
                        break;
                    case 9000:
                    case 8000:
                        // Only the result field is emitted, and pay ignores that string and
                        // reports code 1.
                        emitter.onNext(payResult.result);
                        emitter.onComplete();
                        break;
                    default:
                        emitter.onError(new CodeException(-1,activity.getString(R.string.order_payment_failure)));
                        break;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The app id is registered with the WeChat API as soon as this method is called, before any
     * subscription. The request itself is built and sent only on subscribe, on the main thread.
     */
    public static Observable<String> payWithWeChat(final Activity activity, final String credential, @NonNull String appId) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(appId);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {

                    PayReq req = new PayReq();
                    // The credential must be a JSON object with appid, mchId, prepayId, package,
                    // nonceStr, timestamp and sign. A missing key makes getString throw
                    // JSONException, which is only printed, so no request is sent and the stream
                    // emits nothing.
                    JSONObject json = new JSONObject(credential);
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("mchId");
                    req.prepayId = json.getString("prepayId");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("nonceStr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    // The emitter is stored before sendReq so it is already in place when the
                    // WeChat response is handled; RechargeFragment.onDestroyView passes null to
                    // the same setter.
                    WXEntryActivity.setPendingPayCallback(e);
                    boolean isSuccess = wxApi.sendReq(req);
                    // A false return from sendReq is only logged, and the stored emitter stays
                    // pending.
                    if (!isSuccess){
                        Logger.log("WXPay","Failed");
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Codes passed to the callback: 1 success, -1 failure, -2 cancel, and -3 from
     * createOrderAndPay when creating the order fails. Errors that are not a CodeException give no
     * callback.
     */
    public static void pay(final Activity activity, final PayType payType, Order order, final PayCallback callback){
        Observable<String> obs;
        switch (payType){
            case WeiXin:
                String appId = null;
                try {
                    // The WeChat appid is read from the order credential. A parse error or an
                    // empty value falls back to the fixed app id below.
                    JSONObject json = new JSONObject(order.credential);
                    appId = json.getString("appid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(TextUtils.isEmpty(appId)) {
                    appId = "YOUR_WECHAT_APP_ID";
                }
                // Without the WeChat client the user gets a toast and the method returns, so the
                // caller receives no result code at all.
                if (!SystemUtils.isWeChatInstalled(activity, appId)) {
                    ToastUtil.show(activity, R.string.install_wechat_client);
                    return;
                }
                obs = payWithWeChat(activity, order.credential, appId);
                break;
            case AliPay:
                obs = payWithAlipay(activity, order.credential);
                break;
            default:
                return;
        }
        // No observeOn is applied, so the callbacks run on the emitting thread (an io thread for
        // Alipay). The Disposable is not kept, so the payment cannot be cancelled from here.
        obs.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (callback != null) {
                    callback.onPayResult(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              Logger.log(":PayUtil", "payResult err"+throwable.getMessage());
              if (throwable instanceof CodeException){
                  if (callback != null) {
                      callback.onPayResult(((CodeException) throwable).getCode());
                  }
              }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * 支付结果回调
     */
    public interface PayCallback{
        void onPayResult(int code);
    }

    /**
     * Creates an order for the product's pid and coin with the chosen pay type, and on success
     * hands the returned Order to pay with the same activity and callback.
     */
    public static void createOrderAndPay(final Activity activity, RechargeProductItem productItem, final PayType payType, final PayCallback callback) {
        RechargeApi.createOrder(payType, productItem.getPid(), productItem.getCoin(), new HttpCallback<Order>() {

            @Override
            public void onSuccess(Order data) {
                onOrderCreated(data);
            }

            public void onOrderCreated(Order data) {
                pay(activity, payType, data, callback);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                // Only an unsuccessful finish toasts the server message and reports -3; a
                // successful order goes on through onSuccess.
                if (!finishInfo.isSuccess()) {
                    // The toast is skipped when the activity is null or finishing, but the
                    // callback still receives -3.
                    if (activity != null && !activity.isFinishing()) {
                        ToastUtil.show(activity, finishInfo.getMessage());
                    }
                    if (callback != null) {
                        callback.onPayResult(-3);
                    }
                }
            }
        });
    }


}
