/*
 * Fills a row of item_address_edit from the bound AddressItem. Three tagged text views get the
 * name, phone and a combined address line, and the default CheckBox, found by id, gets the item's
 * default state. setItem or setVariable with id 12 stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings takes the flags under the lock and writes all four views when bit 0x1 or
 * the full-rebind bit 0x2 is set. The CheckBox is exposed through ItemAddressEditBinding; the text
 * views stay private.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

/**
 * Binds an AddressItem into item_address_edit: name, phone, address and the default box.
 */
public class ItemAddressEditBindingImpl extends ItemAddressEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the CheckBox has an id. It takes slot 4 after the tagged views in slots 1 to 3,
        // giving 5 slots with the root.
        sViewsWithIds.put(R.id.default_check_cb, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the CheckBox from slot 4 becomes defaultCheckCb in the base class.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each text view's tag is cleared once mapBindings has read it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces the first executeBindings to write the views even if setItem is never
            // called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same id that setItem passes to notifyPropertyChanged; any other id is refused with
        // false.
        if (12 == variableId) {
            setItem((com.cymevio.claw.models.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cymevio.claw.models.AddressItem Item) {
        this.item = Item;
        synchronized(this) {
            // Only the item bit is raised, and the views are written at the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.models.AddressItem item = this.item;
        // Defaults used when item is null: null texts and an unchecked box.
        java.lang.CharSequence itemValue0 = null;
        java.lang.CharSequence itemValue1 = null;
        java.lang.CharSequence itemValue2 = null;
        boolean itemValue3 = false;
        // Example: flags 0x1 after setItem or 0x2 after invalidateAll both pass this 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemValue0 = item.getName();
                itemValue1 = item.getPhone();
                // Selectable part and street part are joined by one space; for example, "A" and
                // "B" give "A B".
                itemValue2 = item.getSelectableAddress() + " " + item.getAddress();
                itemValue3 = item.isDefault();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemValue0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemValue1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValue2);
            // The box is set from the data on every rebind, so a reused row shows the current
            // item's default state.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultCheckCb, itemValue3);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
