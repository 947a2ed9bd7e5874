/*
 * Holds the address being edited and sends it to the server. initData parses the original from the
 * intent's JSON and clones it into a draft, and the activity mutates the draft through
 * getDraftAddress. save then chooses create or update depending on whether an original exists.
 * Both requests report success to the view through onAddressSaved and show the server message as a
 * toast on failure.
 */
package com.cymevio.claw.ui.address.edit;

import android.content.Intent;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.models.AddressItem;

public class AddressEditPresenter extends BaseMvpPresenter<AddressEditContract.AddressEditView> implements AddressEditContract.AddressEditPresenterContract {

    /**
     * Null means the screen is adding a new address.
     */
    private AddressItem originalAddress;
    /**
     * For edits, a clone of the original, so the two can be compared in hasChanges; for new
     * addresses, created lazily by getDraftAddress.
     */
    private AddressItem draftAddress;

    @Override
    public boolean initData(Intent intent) {
        try {
            // A null result marks a new address and leaves the draft to be created on first use.
            originalAddress = JsonUtil.fromJson(intent.getStringExtra("address"), AddressItem.class);
            if (null != originalAddress) {
                draftAddress = originalAddress.clone();
            }
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the draft stays null and getDraftAddress later starts from an
            // empty item; initData still returns true.
            e.printStackTrace();
        }
        return true;
    }

    public boolean isNewAddress() {
        return originalAddress == null;
    }

    public AddressItem getOriginalAddress() {
        return originalAddress;
    }

    public AddressItem getDraftAddress() {
        if (draftAddress == null) {
            draftAddress = new AddressItem();
        }
        return draftAddress;
    }

    public boolean hasChanges() {
        // Returns false when neither object exists, as with a new form nobody touched. Otherwise
        // it compares the draft, created here if needed, against the original using
        // AddressItem.equals.
        return (originalAddress != null || draftAddress != null) &&
                !getDraftAddress().equals(originalAddress);
    }

    public void save() {
        if (isNewAddress()) {
            create();
        } else {
            update();
        }
    }

    private void create() {
        // For a new address, the item returned by the server is what reaches the view.
        AddressApi.addAddress(draftAddress, new HttpCallback<AddressItem>() {

            @Override
            public void onSuccess(AddressItem addressItem) {
                success(addressItem);
            }

            public void success(AddressItem data) {
                // The view may have detached before the response arrives, so it is checked before
                // use.
                if (null != view) {
                    view.onAddressSaved(data);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(AddressEditPresenter.this.getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });
    }

    private void update() {
        AddressApi.updateAddress(draftAddress, new HttpCallback<AddressItem>() {

            @Override
            public void onSuccess(AddressItem addressItem) {
                success(addressItem);
            }

            public void success(AddressItem data) {
                if (null != view) {
                    // For updates, the local draft is passed to the view instead of the response
                    // body.
                    view.onAddressSaved(draftAddress);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(AddressEditPresenter.this.getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });
    }
}
