/*
 * Adapter for the address manager list. Each row binds an AddressItem and registers child clicks
 * for edit, delete and, on non-default rows only, the default checkbox. AddressManagerActivity
 * handles these clicks by view id.
 */
package com.cymevio.claw.ui.address;

import android.view.View;

import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemAddressEditBinding;
import com.cymevio.claw.models.AddressItem;

import java.util.ArrayList;

public class AddressEditAdapter extends BindingListAdapter<AddressItem, AddressEditAdapter.AddressEditViewHolder> {


    public AddressEditAdapter() {
        super(R.layout.item_address_edit, new ArrayList());
    }

    public static class AddressEditViewHolder extends BindingViewHolder {

        public AddressEditViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewData(Object data) {
            // The generic binding entry point casts to AddressItem, so this adapter must only hold
            // AddressItem data.
            bindAddress((AddressItem) data);
        }

        public void bindAddress(AddressItem data) {
            super.bindViewData(data);
            // On the default row the checkbox is made unclickable and its click is not registered,
            // so the current default cannot be toggled from its own row.
            if (data.isDefault()) {
                ((ItemAddressEditBinding) mBinding).defaultCheckCb.setClickable(false);
            } else {
                ((ItemAddressEditBinding) mBinding).defaultCheckCb.setClickable(true);
                addOnClickListener(R.id.default_check_cb);
            }
            addOnClickListener(R.id.edit_tv);
            addOnClickListener(R.id.delete_tv);
        }
    }

}
