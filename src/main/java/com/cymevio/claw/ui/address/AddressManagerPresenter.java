/*
 * Sends set-default and delete requests for the manager screen and reports their results to the
 * view by row position; loading the list is inherited from AddressListPresenter. Both callbacks
 * are built with the activity handler, and on failure they show the response message as a toast
 * using that handler's context.
 */
package com.cymevio.claw.ui.address;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.api.AddressApi;

public class AddressManagerPresenter extends AddressListPresenter<AddressContract.ManagerView> implements AddressContract.ManagerPresenter {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    @Override
    public void setDefaultAddress(String addressId, final int position) {
        // onSuccess does nothing. onFinish reports both outcomes through updateDefault, so the
        // view can restore the checkbox on failure as well as apply the new default on success.
        AddressApi.setDefaultAddress(addressId, new HttpCallback<EmptyResponse>(getActivityHandler()) {
            @Override
            public void onSuccess(EmptyResponse o) {

            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (view != null) {
                    view.updateDefault(info.isSuccess(), position);
                }
                if (!info.isSuccess()) {
                    ToastUtil.showToast(getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteAddress(String addressId, final int position) {
        AddressApi.deleteAddress(addressId, new HttpCallback<EmptyResponse>(getActivityHandler()) {
            @Override
            public void onSuccess(EmptyResponse o) {
                // The row is removed only on success. A failed delete leaves the list unchanged
                // and shows the toast from onFinish.
                if (view != null) {
                    view.removeAddress(position);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.showToast(getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });
    }

}
