/*
 * Wraps the payment endpoints: recharge banner, product list, order creation and a separate pirate
 * products list. Only order creation posts; the others are GETs.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.CachePolicy;
import com.quararen.request.RequestParams;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.rich.RechargeBannerBean;
import com.cymevio.claw.models.rich.RechargeProductBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.recharge.PayType;

import rx.Subscription;

public class RechargeApi {

    /**
     * 充值轮播图
     *
     * @param callback
     * @return
     */
    public static Subscription getRechargeBanner(HttpCallback<RechargeBannerBean> callback) {
        return HttpClient.get("/payment/order/banner", callback);
    }

    /**
     * 充值币列表
     *
     * @param
     * @param callback
     * @return
     */
    public static Subscription getRechargeProducts(int icPayment, HttpCallback<RechargeProductBean> callback) {
        // The product list is requested with the CacheFirst policy, with icPayment as its only
        // field.
        RequestParams params = new RequestParams(CachePolicy.Mode.CacheFirst);
        params.put("icPayment", icPayment);
        return HttpClient.get("/payment/order/products", params, callback);
    }


    /**
     * 创建充值订单，指定产品时 coin 传 0
     */
    public static Subscription createOrder(PayType payType, int productId, int amount, HttpCallback<Order> callback) {
        RequestParams params = new RequestParams();
        // channel comes from payType.getCode(), so payType must be non-null here, unlike
        // exchangeWithAddress, which checks it.
        params.put("channel", payType.getCode());
        params.put("platform", "");
        params.put("pid", productId);
        // pid is always sent. coin is 0 whenever productId is positive and otherwise carries
        // amount: productId 5 with amount 100 sends coin 0, while productId 0 with amount 100
        // sends coin 100.
        if (productId > 0) {
            params.put("coin", 0);
        }else {
            params.put("coin", amount);
        }
        return HttpClient.post("/payment/order/create", params, callback);
    }

    /**
     * 获取推币机 直接购买的 充值产品
     *
     * @param callback
     * @return
     */
    public static Subscription getPirateProducts(HttpCallback<RechargeProductItem> callback) {
        return HttpClient.get("payment/order/pirate/products_alone", callback);
    }

}
