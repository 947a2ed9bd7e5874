/*
 * Fetches the new-user privilege data and the first-recharge product from two user/privilege GET
 * endpoints that take no parameters, returning each Subscription for the caller to unsubscribe.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.NoviceModel;
import com.cymevio.claw.models.rich.RechargeProductItem;

import rx.Subscription;

public class NoviceApi {
    /**
     * 新手特权
     * @param callback
     * @return
     */
    public static Subscription getNovicePrivilege(HttpCallback<NoviceModel> callback){
        return HttpClient.get("user/privilege/novice", callback);
    }

    /**
     * 首次充值的产品列表
     * @param callback
     * @return
     */
    public static Subscription getFirstRechargeProduct(HttpCallback<RechargeProductItem> callback) {
        return HttpClient.get("user/privilege/firstRecharge", callback);
    }

}
