/*
 * Static helpers for a user's address book, each building request parameters from its arguments
 * and handing them with a path under /user/address/ to HttpClient, then returning the Subscriber
 * that HttpClient gives back so the caller can unsubscribe it. Writes (add, update, delete, set
 * default) go by post, and reads (default address, full list) go by get with no parameters. No
 * call depends on another, and the class keeps no state.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.AddressItem;

import rx.Subscriber;

public class AddressApi {

    /**
     * 添加地址
     */
    public static Subscriber addAddress(AddressItem address, HttpCallback<AddressItem> callback) {
        // Sends every address field except id; updateAddress sends the same seven keys plus id, so
        // a new field must be added to both methods.
        RequestParams params = new RequestParams();
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("address", address.getAddress());
        params.put("name", address.getName());
        params.put("phone", address.getPhone());
        params.put("isDefault", address.getDefault());
        String api = "/user/address/add";
        return HttpClient.post(api, params, callback);
    }

    /**
     * 更新地址
     */
    public static Subscriber updateAddress(AddressItem address, HttpCallback<AddressItem> callback) {
        RequestParams params = new RequestParams();
        // The id selects which stored address the update applies to; the remaining keys repeat
        // addAddress.
        params.put("id", address.getId());
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("address", address.getAddress());
        params.put("name", address.getName());
        params.put("phone", address.getPhone());
        params.put("isDefault", address.getDefault());
        String api = "/user/address/update";
        return HttpClient.post(api, params, callback);
    }

    /**
     * 删除地址
     */
    public static Subscriber deleteAddress(String id, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        // Only the id goes with the request.
        params.put("id", id);
        String api = "/user/address/delete";
        return HttpClient.post(api, params, callback);
    }

    /**
     * 设置默认地址
     */
    public static Subscriber setDefaultAddress(String id, HttpCallback<EmptyResponse> callback) {
        // Same single id parameter as deleteAddress; only the path differs.
        RequestParams params = new RequestParams();
        params.put("id", id);
        String api = "/user/address/set_default";
        return HttpClient.post(api, params, callback);
    }

    /**
     * 获取默认地址
     */
    public static Subscriber getDefaultAddress(HttpCallback<AddressItem> callback) {
        String api = "/user/address/get_default";
        return HttpClient.get(api, callback);
    }

    /**
     * 获取所有地址
     */
    public static Subscriber getAddressList(HttpCallback<HttpListData<AddressItem>> callback) {
        String api = "/user/address/list";
        return HttpClient.get(api, callback);
    }
}
