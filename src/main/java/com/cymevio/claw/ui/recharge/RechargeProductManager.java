/*
 * Process-wide cache of recharge products and of the first-charge product, filled from RechargeApi
 * and NoviceApi. Each load method starts an asynchronous request and returns at once whatever is
 * cached, so its return value reflects the previous load. Fresh data arrives through the
 * DataCallback and in the cached fields. RechargeActivity reads getFirstChargeItem first and falls
 * back to loadFirstChargeItem when it is null.
 */
package com.cymevio.claw.ui.recharge;

import com.quararen.common.callback.DataCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.cymevio.claw.api.NoviceApi;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.models.rich.RechargeProductBean;
import com.cymevio.claw.models.rich.RechargeProductItem;

import java.util.ArrayList;
import java.util.List;

public class RechargeProductManager {

    private static RechargeProductManager instance = null;
    /**
     * The same list object is kept and refilled in place, so a reference taken from getProducts
     * sees later loads.
     */
    private List<RechargeProductItem> products = new ArrayList<>();
    private RechargeProductItem firstChargeItem;

    /**
     * Package-private, so code outside this package gets the instance only through getInstance.
     */
    RechargeProductManager(){

    }

    public static RechargeProductManager getInstance() {
        if (instance == null){
            synchronized (RechargeProductManager.class){
                if (instance == null){
                    instance = new RechargeProductManager();
                }
            }
        }
        return instance;
    }

    public List<RechargeProductItem> getProducts() {
        return products;
    }

    /**
     * Reloads the products. The old products stay until a response arrives.
     */
    public void reload(){
        loadProducts(null);
    }

    public List<RechargeProductItem> loadProducts(final DataCallback<List<RechargeProductItem>> callback) {
         RechargeApi.getRechargeProducts(0, new HttpCallback<RechargeProductBean>() {
             @Override
             public void onSuccess(RechargeProductBean data) {
                 handleProducts(data);
             }

             public void handleProducts(RechargeProductBean data) {
                 // The list is cleared and refilled only on success, so an error keeps the old
                 // products. data.getList() must not be null, or addAll throws.
                 products.clear();
                 products.addAll(data.getList());
                 if (callback != null) {
                     callback.onData(products);
                 }
             }

             @Override
             public void onError(Throwable err) {
                 // The code and message come from getErrorBean after super.onError has handled the
                 // error.
                 super.onError(err);
                 if (callback != null){
                     callback.onError(getErrorBean().getCode(), getErrorBean().getMessage());
                 }
             }
         });
        return products;
    }

    public RechargeProductItem getFirstChargeItem() {
        return firstChargeItem;
    }

    public RechargeProductItem loadFirstChargeItem(final DataCallback<RechargeProductItem> callback) {
        NoviceApi.getFirstRechargeProduct(new HttpCallback<RechargeProductItem>() {
            @Override
            public void onSuccess(RechargeProductItem data) {
                handleFirstChargeItem(data);
            }

            public void handleFirstChargeItem(RechargeProductItem data) {
                // Replaces the cached item with whatever the response delivers, including null.
                firstChargeItem = data;
                if (callback != null) {
                    callback.onData(data);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                // Failures reach the callback from onFinish, not onError, while success reaches it
                // from onSuccess.
                if (!finishInfo.isSuccess() && callback != null){
                    callback.onError(getErrorBean().getCode(), getErrorBean().getMessage());
                }
            }
        });
        return firstChargeItem;
    }


}
