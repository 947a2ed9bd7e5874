/*
 * Binds one address record to an edit form made of a consignee field, a phone field, a
 * detail-address field, a location label and a default checkbox inside a LinearLayout root.
 * Setting the record through setVariable or setAddressItem sets a dirty bit and schedules a
 * rebind. executeBindings later takes and clears the dirty bits under a lock, and if either known
 * bit is set it copies the record's five values into the views. The constructor ends with
 * invalidateAll, so the first pass fills the views even if no record is ever set.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AddressItemBindingImpl extends AddressEditBinding  {

    /**
     * Both lookup tables are null, so mapBindings finds all six views by their binding tags and
     * not by view id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AddressItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root LinearLayout and slots 1 to 5 are the child views cast
        // below, so the count must grow with any bound view added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: detail
        // address is slot 4, phone slot 2, consignee slot 1, location slot 3 and the checkbox slot
        // 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            );
        // Each tag that was used to locate a view is cleared once the view is held in a field, so
        // the views do not keep those tag values.
        this.etDetailAddress.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etPhone.setTag(null);
        this.etConsignee.setTag(null);
        this.tvLocation.setTag(null);
        this.cbDefault.setTag(null);
        // Attaches this binding to the root view so later lookups on that view can find it.
        setRootTag(root);
        // The field starts with all bits set. This replaces them with bit 0x2 alone, which is
        // still enough for executeBindings to run a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because executeBindings tests the combined
                // mask 0x3, so bit 0x2 by itself triggers every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value and bits for a record set
            // but not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout takes. Any other id leaves state unchanged and
        // returns false so the caller can tell it was not accepted.
        if (1 == variableId) {
            setAddressItem((com.cymevio.claw.models.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressItem(@Nullable com.cymevio.claw.models.AddressItem AddressItem) {
        // The record is stored before the bit is set, so a pass triggered by this bit reads the
        // new record.
        this.mAddressItem = AddressItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 1 that setVariable accepts, then asks the parent to
        // schedule executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no change
        // ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a bit set by setAddressItem while this
            // pass runs is not wiped; it stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null and false, which is what the views receive when the record
        // is null.
        java.lang.String addressItemName = null;
        com.cymevio.claw.models.AddressItem addressItem = mAddressItem;
        java.lang.String addressItemPhone = null;
        java.lang.String addressItemSelectableAddress = null;
        java.lang.String addressItemAddress = null;
        boolean addressItemDefault = false;

        // For example, 0x1 after setAddressItem or 0x2 after invalidateAll gives a nonzero result
        // with 0x3, so the record is read. With no bit set the pass reads nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record skips all five getters. The text views are then set to null and
                // the checkbox is unchecked, clearing the form.
                if (addressItem != null) {
                    // read addressItem.name
                    addressItemName = addressItem.getName();
                    // read addressItem.selectableAddress
                    addressItemSelectableAddress = addressItem.getSelectableAddress();
                    // read addressItem.phone
                    addressItemPhone = addressItem.getPhone();
                    // read addressItem.default
                    addressItemDefault = addressItem.isDefault();
                    // read addressItem.address
                    addressItemAddress = addressItem.getAddress();
                }
        }
        // Same mask as the read step, so views are only written when their values were just read
        // from the current record.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDetailAddress, addressItemAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, addressItemPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etConsignee, addressItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, addressItemSelectableAddress);
            // The checkbox shows the record's isDefault value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDefault, addressItemDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressItem
        flag 1 (0x2L): null
    flag mapping end*/
}
