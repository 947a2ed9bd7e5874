/*
 * Wraps the prize endpoints under user/wawa: paged lists filtered by a type string, shipping
 * requests with a payment channel, payment-status lookup, exchange by ids or order ids, receipt
 * confirmation, shipping tips and an address check. Each method builds its own RequestParams and
 * returns the rx Subscription from HttpClient. Id lists are turned into comma-separated strings
 * before sending, either by a hand-written loop or by StringUtils.join in exchange. The four paged
 * list methods all post to user/wawa/lists with a fixed limit of 20 and differ only in the type
 * value.
 */
package com.cymevio.claw.api;

import android.text.TextUtils;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.http.bean.BaseBean;
import com.quararen.request.RequestParams;
import com.quararen.util.StringUtils;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.prizes.ExpressStatus;
import com.cymevio.claw.models.prizes.ExpressTip;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.models.rich.ExchangeBean;
import com.cymevio.claw.ui.prizes.model.PrizeType;
import com.cymevio.claw.ui.recharge.PayType;

import java.util.List;

import rx.Subscription;

public class PrizesApi {

    /**
     * 获取战利品
     * @param type
     * @param callback
     * @return
     */
    public static Subscription getPrizes(int page, PrizeType type, HttpCallback<PrizesData> callback) {
        RequestParams params = new RequestParams();
        // The filter value comes from type.getKey(), so getPrizes can request whatever category
        // the caller's type maps to, while the three methods below hard-code deposit, express and
        // exchange.
        params.put("type", type.getKey());
        params.put("page", page);
        // Page size is fixed at 20 for the four paged lists; callers only choose the page.
        params.put("limit", 20);
        return HttpClient.post("user/wawa/lists", params, callback);
    }

    /**
     * 获取仓库列表
     * @param page
     * @param callback
     * @return
     */
    public static Subscription getDepositList(int page, HttpCallback<PrizesData> callback) {
        RequestParams params = new RequestParams();
        params.put("type", "deposit");
        params.put("page", page);
        params.put("limit", 20);
        return HttpClient.post("user/wawa/lists", params, callback);
    }

    /**
     * 获取快递列表
     * @param page
     * @param callback
     * @return
     */
    public static Subscription getExpressList(int page, HttpCallback<PrizesData> callback) {
        RequestParams params = new RequestParams();
        params.put("type", "express");
        params.put("page", page);
        params.put("limit", 20);
        return HttpClient.post("user/wawa/lists", params, callback);
    }

    /**
     * 获取兑换列表
     * @param page
     * @param callback
     * @return
     */
    public static Subscription getExchangeList(int page, HttpCallback<PrizesData> callback) {
        RequestParams params = new RequestParams();
        params.put("type", "exchange");
        params.put("page", page);
        params.put("limit", 20);
        return HttpClient.post("user/wawa/lists", params, callback);
    }

    /**
     * 获取盗版的列表
     * @param callback
     * @return
     */
    public static Subscription getNotifyList(HttpCallback<PrizesData> callback) {
        RequestParams params = new RequestParams();
        // Sends type notify with a limit but no page, to a different endpoint, so callers cannot
        // page through this list.
        params.put("type", "notify");
        params.put("limit", 20);
        return HttpClient.post("user/wawa/pirateLists", params, callback);
    }

    /**
     *
     *获取仓库和快递列表
     * @param callback
     * @return
     */
    public static Subscription getDepositAndExpressList(HttpCallback<PrizesData> callback) {
        RequestParams params = new RequestParams();
        // Asks for two types in one comma-joined value over GET, with neither page nor limit.
        params.put("type", "deposit,express");
        return HttpClient.get("user/wawa/lists", params, callback);
    }

    /**
     * 发起快递申请
     *
     * @param addressId    用户地址
     * @param idList
     * @param payType      支付类型
     * @param buyMessage   快递留言
     * @param callback
     * @return
     */
    public static Subscription exchangeWithAddress(String addressId, List<Integer> idList, PayType payType,
                            String buyMessage, HttpCallback<BaseBean<PrizesData>> callback) {
        // Joins the ids with commas and no trailing comma: [3, 7, 9] becomes "3,7,9", a single id
        // gives just that id, and an empty list gives an empty string that is still sent as ids.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < idList.size(); i++) {
            if (i == idList.size() - 1) {
                buffer.append(idList.get(i));
            } else {
                buffer.append(idList.get(i)).append(",");
            }
        }

        RequestParams params = new RequestParams();
        params.put("ids", buffer.toString());
        params.put("addressId", addressId);
        params.put("buyerMessage", buyMessage);
        // payChannel is omitted when payType is null. ids, addressId and buyerMessage are always
        // put, with the buyMessage argument sent under the key buyerMessage.
        if (payType != null) {
            params.put("payChannel", payType.getCode());
        }
        return HttpClient.post("user/wawa/express", params, callback);
    }

    /**
     * 查询快递支付状态
     * @param payOrderId
     * @param callback
     * @return
     */

    public static Subscription getExpressStatus(String payOrderId, HttpCallback<ExpressStatus> callback) {
        RequestParams params = new RequestParams();
        params.put("payOrderId", payOrderId);
        // Payment status is looked up over GET by the payOrderId alone.
        return HttpClient.get("user/wawa/express_status", params, callback);
    }

    /**
     * 根据id列表兑换
     *
     * @param idList
     * @param callback
     * @return
     */
    public static Subscription exchangeByIds(List<Integer> idList, HttpCallback<ExchangeBean> callback) {
        // Same comma join as exchangeWithAddress; integer ids go under ids, while
        // exchangeByOrderIds sends string codes under orderIds to the same exchange endpoint.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < idList.size(); i++) {
            if (i == idList.size() - 1) {
                buffer.append(idList.get(i));
            } else {
                buffer.append(idList.get(i)).append(",");
            }
        }
        RequestParams params = new RequestParams();
        params.put("ids", buffer.toString());
        return HttpClient.post("/user/wawa/exchange", params, callback);
    }

    /**
     * 根据兑换码兑换
     * @param orderIdList
     * @param callback
     * @return
     */
    public static Subscription exchangeByOrderIds(List<String> orderIdList, HttpCallback<ExchangeBean> callback) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < orderIdList.size(); i++) {
            if (i == orderIdList.size() - 1) {
                buffer.append(orderIdList.get(i));
            } else {
                buffer.append(orderIdList.get(i)).append(",");
            }
        }

        RequestParams params = new RequestParams();
        params.put("orderIds", buffer.toString());
        return HttpClient.post("/user/wawa/exchange", params, callback);
    }

    /**
     * 通过ID or orderId 兑换
     *
     * @param ids
     * @param orderIds
     * @param callback
     * @return
     */
    public static Subscription exchange(List<Integer> ids, List<String> orderIds, HttpCallback<ExchangeBean> callback) {
        RequestParams params = new RequestParams();
        // StringUtils.join builds the same comma-separated form as the loops above. Each field is
        // put only when TextUtils.isEmpty reports its joined string as neither null nor empty, so
        // either list, or both, can be sent in one request.
        String idStr = StringUtils.join(ids,  ",");
        if (!TextUtils.isEmpty(idStr)) {
            params.put("ids", idStr);
        }
        String orderIdStr = StringUtils.join(orderIds,  ",");
        if (!TextUtils.isEmpty(orderIdStr)) {
            params.put("orderIds", orderIdStr);
        }
        return HttpClient.post("/user/wawa/exchange", params, callback);
    }

    /**
     * 确认领取
     * @param orderId
     * @param callback
     * @return
     */
    public static Subscription confirmReceived(String orderId, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        // Confirmation is keyed by a single orderId string.
        params.put("orderId", orderId);
        return HttpClient.post("user/wawa/received", params, callback);
    }

    /***
     * 快递提示
     *
     * @param addressId
     * @param idList
     * @param callback
     * @return
     */
    public static Subscription getExpressMessage(String addressId, List<Integer> idList,
                                                  HttpCallback<ExpressTip> callback) {
        // Builds the ids string the same way as exchangeWithAddress, so for the same list the tip
        // and shipping requests carry identical ids.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < idList.size(); i++) {
            if (i == idList.size() - 1) {
                buffer.append(idList.get(i));
            } else {
                buffer.append(idList.get(i)).append(",");
            }
        }


        RequestParams params = new RequestParams();
        params.put("ids", buffer.toString());
        params.put("addressId", addressId);
        return HttpClient.get("user/wawa/expressMsg", params, callback);
    }


    /***
     * 验证地址是否在用户地址中

     * @param callback
     * @return
     */
    public static Subscription checkAddress(String id,HttpCallback<ExpressTip> callback) {

        RequestParams params = new RequestParams();
        // Sends the address id as given under id; the response is typed as ExpressTip, the same
        // class getExpressMessage uses.
        params.put("id",id);
        return HttpClient.post("/user/address/check", params, callback);
    }

}
