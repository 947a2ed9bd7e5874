/*
 * Loads the address list from AddressApi and hands it to the attached view. The class is generic
 * in the view type, so AddressManagerPresenter can reuse loadAddresses with the manager view.
 */
package com.cymevio.claw.ui.address;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.models.AddressItem;

/**
 * 地址列表页
 */

public class AddressListPresenter<V extends AddressContract.AddressListView> extends BaseMvpPresenter<V> implements AddressContract.ListPresenter<V> {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    @Override
    public void loadAddresses() {
        AddressApi.getAddressList(new HttpCallback<HttpListData<AddressItem>>() {
            @Override
            public void onSuccess(HttpListData<AddressItem> data) {
                // The view may have detached before the response arrives. Only a successful
                // response reaches the view; a failure leaves the list as it was.
                if (view != null) {
                    view.showAddresses(data.list);
                }
            }
        });
    }
}
