/*
 * Lists the user's addresses and returns the tapped one to the caller. The item is sent as a JSON
 * string under the extra "addressItem" with RESULT_OK, and the screen then finishes. The presenter
 * reloads the list on every onResume and delivers it through showAddresses, which replaces the
 * adapter's contents. This way, edits made in the manager screen opened from the menu appear when
 * the user comes back.
 */
package com.cymevio.claw.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.SimpleBindingListAdapter;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.AddressChooseBinding;
import com.cymevio.claw.databinding.ItemAddressBinding;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.widget.EmptyCustomView;

import java.util.ArrayList;
import java.util.List;

public class AddressChooseActivity extends BaseMvpActivity<AddressListPresenter, AddressChooseBinding> implements AddressContract.AddressListView {

    private SimpleBindingListAdapter<AddressItem, ItemAddressBinding> adapter;
    private EmptyCustomView emptyView;

    /**
     * The caller receives the chosen address in onActivityResult under the requestCode given here
     * and must parse the JSON back into an AddressItem.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, AddressChooseActivity.class);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_address_choose;
    }

    @Override
    protected void initView(View rootView) {
        setTitle(R.string.activity_chose_title);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The adapter starts with an empty list, so the empty view is what shows until the first
        // load returns.
        adapter = new SimpleBindingListAdapter<>(R.layout.item_address, new ArrayList<AddressItem>());
        emptyView = new EmptyCustomView(this);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyCustomView.EMPTY);
        adapter.setEmptyView(emptyView);
        mBinding.listContainer.recyclerView.setBackgroundResource(R.color.white);
        mBinding.listContainer.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listContainer.recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_list_decoration));
        mBinding.listContainer.recyclerView.addItemDecoration(divider);
        // The position from the touch listener indexes this adapter, and the item at that position
        // is serialized with JsonUtil as the result payload.
        mBinding.listContainer.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter1, View view, int position) {
                Intent data = new Intent();
                data.putExtra("addressItem", JsonUtil.toJson(adapter.getItem(position)));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than in setViewData refreshes the list every time the screen
        // returns to the foreground, including after the manager screen closes.
        presenter.loadAddresses();
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_address_manager;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_address_manager) {
            // The manager screen is started without a request code, so nothing comes back from it;
            // the refresh relies on onResume.
            AddressManagerActivity.launch(this);
            return true;
        }
        return super.onMenuItemClick(item);
    }


    @Override
    public void showAddresses(List<AddressItem> data) {
        // replaceData swaps in the whole list from the presenter; the rows are not merged.
        adapter.replaceData(data);
    }
}
