/*
 * Screen for adding or editing a shipping address, working with AddressEditPresenter, which holds
 * the parsed original address and a mutable draft. This activity fills the form from the original,
 * writes picker and form values into the draft, and asks the presenter to save. Saving runs
 * validateInput first, which copies the form into the draft only when every check passes; the
 * presenter then calls onAddressSaved, which hands the address back to the caller as JSON. Back
 * navigation asks hasChanges whether the draft differs from the original and asks for confirmation
 * before discarding edits.
 */
package com.cymevio.claw.ui.address.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.quarorel.common.ui.dialog.AddressTipsDialog;
import com.quararen.dialog.TipsDialog;
import com.quararen.util.ValidateUtil;
import com.quararen.util.ClickGuard;
import com.quararen.util.IoUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.wheelpicker.WheelPicker;
import com.quararen.wheelpicker.addr.AddressPicker;
import com.quararen.wheelpicker.addr.Province;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.AddressEditBinding;
import com.cymevio.claw.models.AddressItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AddressEditActivity extends BaseMvpActivity<AddressEditPresenter, AddressEditBinding> implements AddressEditContract.AddressEditView {

    public static final int REQUEST_CODE = 1; //请求码
    /**
     * Result extra key: returnResult stores the saved address here as JSON, separate from the
     * "address" key used for input.
     */
    public static final String EXTRA_ADDRESS_ITEM = "addressItem";
    /**
     * Shared tip dialog for every validation message; it is created in setViewData, so
     * validateInput relies on that having run.
     */
    TipsDialog dialog = null;

    /**
     * Serializes the address as JSON under the "address" extra, which
     * AddressEditPresenter.initData parses back; if that parse yields null the screen works as an
     * add form.
     */
    public static Intent createIntent(Context context, AddressItem address) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("address", JsonUtil.toJson(address));
        return intent;
    }

    /**
     * Uses startActivity rather than startActivityForResult, so the result set in returnResult is
     * not delivered back to the launcher.
     */
    public static void start(Context context, AddressItem address) {
        context.startActivity(createIntent(context, address));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(View rootView) {
        // The title follows whether the presenter parsed an original address.
        setTitle(presenter.isNewAddress() ? R.string.activity_address_add : R.string.activity_address_edit);

        // Tapping the location field opens the region picker.
        ClickGuard.bind(mBinding.tvLocation, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showCityPicker();
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Created here rather than in the field initializer because it needs the activity as its
        // context.
        dialog = new TipsDialog(AddressEditActivity.this);
        if (null != presenter.getOriginalAddress()) {
            // The form is filled from the original address; executePendingBindings pushes the
            // bound values into the views now, so the consignee text can be read on the next line.
            mBinding.setAddressItem(presenter.getOriginalAddress());
            mBinding.executePendingBindings();
            if (!TextUtils.isEmpty(mBinding.etConsignee.getEditableText())) {
                // Puts the cursor at the end of the prefilled consignee name.
                mBinding.etConsignee.setSelection(mBinding.etConsignee.getEditableText().length());
            }
        }
    }

    /**
     * Reads and parses the region list from the raw city resource on every call, then shows the
     * three-level picker. A selection is written into the draft and shown in tvLocation, whose
     * text validateInput later requires to be non-empty.
     */
    private void showCityPicker() {
        ArrayList<Province> data = new ArrayList<Province>();
        String json = IoUtil.readString(getResources().openRawResource(R.raw.city));
        data.addAll(JsonUtil.fromJson(json, new TypeToken<List<Province>>() {
        }));

        AddressPicker picker = new AddressPicker(this, data);
        picker.setOnItemSelectListener(new WheelPicker.OnItemSelectListener() {
            @Override
            public void onItemSelected(int province01Index, String province, int city01Index, String city, int area01Index, String area) {
                // A selection missing a province or city leaves both the draft and the label
                // unchanged.
                if (province != null && city != null) {
                    presenter.getDraftAddress().setProvince(province);
                    presenter.getDraftAddress().setCity(city);
                    presenter.getDraftAddress().setDistrict(area);
                    // The label is a plain concatenation: province "A", city "B" and area "C" give
                    // "ABC".
                    mBinding.tvLocation.setText(province + city + area);
                }
            }
        });
        picker.show();
    }


    @Override
    public void setLocationEnabled(boolean enabled) {
        mBinding.tvLocation.setClickable(enabled);
    }

    @Override
    public void onAddressSaved(final AddressItem address) {
        // When the server attaches tip messages, the result is returned only after the tips dialog
        // calls back; otherwise it is returned at once.
        if (address.getMsgTips() != null && !address.getMsgTips().isEmpty()) {
            AddressTipsDialog.show(getActivityContext(), address, addressItem -> returnResult(addressItem));
        } else {
            returnResult(address);
        }
    }

    /**
     * Returns the saved address as JSON under EXTRA_ADDRESS_ITEM with RESULT_OK and closes the
     * screen.
     */
    private void returnResult(AddressItem address) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS_ITEM, JsonUtil.toJson(address));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_address_edit;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = false;
        // If validation fails, a tip is shown and the screen stays open. Valid but unchanged input
        // closes the screen without a server request.
        if (item.getItemId() == R.id.action_address_save) {
            handled = true;
            if(validateInput()) {
                if (presenter.hasChanges()) {
                    presenter.save();
                } else {
                    finish();
                }
            }
        } else {
            handled = super.onMenuItemClick(item);
        }

        return handled;
    }

    /**
     * Checks the fields in a fixed order: consignee, phone presence, phone format, location, then
     * detail address. It shows one tip for the first failure and returns false. Only when every
     * check passes are the name, phone, detail address and default flag copied into the draft, so
     * the following hasChanges call compares the whole form.
     */
    private boolean validateInput() {
        boolean checkState = false;
        final String consignee = mBinding.etConsignee.getText().toString();
        if (TextUtils.isEmpty(consignee)) {
            dialog.show(null, getString(R.string.address_edit_input_consignee), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AddressEditActivity.this.dialog.dismiss();
                }
            });
        } else {
            final String phone = mBinding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                dialog.show(null, getString(R.string.address_edit_input_phone), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddressEditActivity.this.dialog.dismiss();
                    }
                });
            } else if (!ValidateUtil.isPhoneNumber(phone)) {
                dialog.show(null, getString(R.string.address_edit_input_right_phone), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddressEditActivity.this.dialog.dismiss();
                    }
                });
            } else if (TextUtils.isEmpty(mBinding.tvLocation.getText().toString())) {
                dialog.show(null, getString(R.string.address_edit_chose_location), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddressEditActivity.this.dialog.dismiss();
                    }
                });
            } else {
                String address = mBinding.etDetailAddress.getText().toString();
                // The detail address needs at least 5 characters: "Room1" passes, while "Rm 1" (4
                // characters) shows the tip.
                if (!TextUtils.isEmpty(address) && address.length() >= 5) {
                    presenter.getDraftAddress().setName(consignee);
                    presenter.getDraftAddress().setPhone(phone);
                    presenter.getDraftAddress().setAddress(address);
                    // The default checkbox is stored as 1 or 0.
                    presenter.getDraftAddress().setIsDefault(mBinding.cbDefault.isChecked() ? 1 : 0);
                    checkState = true;
                } else {
                    dialog.show(null, getString(R.string.address_edit_input_detail_location), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AddressEditActivity.this.dialog.dismiss();
                        }
                    });
                }

            }
        }
        return checkState;
    }

    @Override
    public void onBackPressed() {
        // Copies the form into the draft when editing, or when a new form has any typed text. An
        // untouched new form, with lengths 0+0+0, skips this so that getDraftAddress does not
        // create a draft, which would make hasChanges report a change.
        if (!presenter.isNewAddress() || mBinding.etConsignee.length() + mBinding.etPhone.length() + mBinding.etDetailAddress.length() > 0) {
            presenter.getDraftAddress().setName(mBinding.etConsignee.getText().toString());
            presenter.getDraftAddress().setPhone(mBinding.etPhone.getText().toString());
            presenter.getDraftAddress().setAddress(mBinding.etDetailAddress.getText().toString());
        }
        // The positive button discards the edits and closes the screen; the negative button only
        // dismisses the dialog.
        if (presenter.hasChanges()) {
            new AlertDialog.Builder(this).setTitle(R.string.address_edit_dialog_tips).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AddressEditActivity.this.finish();

                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }
}
