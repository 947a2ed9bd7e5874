/*
 * Address management screen. It lists addresses with edit, delete and set-default controls, and
 * opens AddressEditActivity to add an address (null item) or edit one. Presenter results come back
 * through updateDefault and removeAddress, which patch the adapter in place. An address returned
 * by the editor is merged by replaceAddress without a reload. The list is fetched once, in
 * setViewData.
 */
package com.cymevio.claw.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quararen.util.ClickGuard;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.AddressManagerBinding;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.ui.address.edit.AddressEditActivity;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */

public class AddressManagerActivity extends BaseMvpActivity<AddressManagerPresenter, AddressManagerBinding> implements AddressContract.ManagerView {

    AddressEditAdapter adapter;
    EmptyCustomView emptyView;

    public static void launch(Context c) {
        c.startActivity(new Intent(c, AddressManagerActivity.class));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView(View rootView) {
        setTitle(R.string.activity_address_manager_title);
        ClickGuard.setOnClickListener(mBinding.addAddressView, v -> {
            // Passing a null item opens the editor for a new address. The result arrives in
            // onActivityResult under the same request code that editing uses.
            startActivityForResult(AddressEditActivity.createIntent(getActivityContext(), null), AddressEditActivity.REQUEST_CODE);
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        adapter = new AddressEditAdapter();
        emptyView = new EmptyCustomView(this);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyCustomView.EMPTY);
        adapter.setEmptyView(emptyView);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, 7));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(adapter);
        // The ids in this switch match the child clicks registered in AddressEditAdapter. The
        // row's position selects the item and is passed to the presenter so its callbacks can
        // update that same row.
        mBinding.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.default_check_cb:
                        presenter.setDefaultAddress(AddressManagerActivity.this.adapter.getItem(position).getId(), position);
                        break;
                    case R.id.edit_tv:
                        startActivityForResult(AddressEditActivity.createIntent(getActivityContext(), AddressManagerActivity.this.adapter.getItem(position)), AddressEditActivity.REQUEST_CODE);
                        break;
                    case R.id.delete_tv:
                        presenter.deleteAddress(AddressManagerActivity.this.adapter.getItem(position).getId(), position);
                        break;
                }
            }
        });
        // The list is fetched only here, not in onResume; later changes reach the list only
        // through the local patches below.
        presenter.loadAddresses();
    }

    @Override
    public void showAddresses(List<AddressItem> data) {
        adapter.setNewData(data);
    }

    @Override
    public void updateDefault(boolean success, int position) {
        // On success the local flags are made to match the server: every item is cleared, then the
        // chosen row is set to 1. A full refresh is needed because the previous default row
        // changes as well.
        if (success) {
            for (AddressItem item : adapter.getData()) {
                item.setIsDefault(0);
            }
            adapter.getItem(position).setIsDefault(1);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter.getItem(position).isDefault()) {
                adapter.getItem(position).setIsDefault(1);
            } else {
                adapter.getItem(position).setIsDefault(0);
            }
            adapter.notifyItemChanged(position);
        }
    }


    /**
     * Merges an address returned by the editor. Example: for [A(default), B, C] with B' returned
     * as default, A is cleared, newData becomes [A, C] with replacedIndex 1, and inserting gives
     * [A, B', C]. Only B' is the default. An id that matches no item is appended as a new address.
     */
    private void replaceAddress(AddressItem item) {
        if (item != null) {
            List<AddressItem> data = adapter.getData();
            List<AddressItem> newData = new ArrayList<>();
            // -1 marks that no item shares the returned id, which means the editor created a new
            // address.
            int replacedIndex = -1;
            for (AddressItem addressItem : data) {
                if (item.getId().equals(addressItem.getId())) {
                    replacedIndex = data.indexOf(addressItem);
                } else {
                    if (item.getDefault() == 1) {
                        //有新的默认
                        addressItem.setIsDefault(0);
                        newData.add(addressItem);
                    } else {
                        newData.add(addressItem);
                    }
                }
            }
            if (replacedIndex != -1) {
                newData.add(replacedIndex, item);
            } else {//添加
                newData.add(item);
            }
            adapter.setNewData(newData);
        }
    }

    @Override
    public void removeAddress(int position) {
        // Removes the row at the position captured when delete was tapped; the presenter calls
        // this only after the server deletion succeeded.
        adapter.remove(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is used only when the editor returned RESULT_OK with data. A null parse
        // result is ignored by replaceAddress.
        if (resultCode == RESULT_OK && requestCode == AddressEditActivity.REQUEST_CODE && data != null) {
            replaceAddress(JsonUtil.fromJson(data.getStringExtra(AddressEditActivity.EXTRA_ADDRESS_ITEM), AddressItem.class));
        }
    }
}
