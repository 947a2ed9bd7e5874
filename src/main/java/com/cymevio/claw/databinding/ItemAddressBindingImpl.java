/*
 * Fills the three text views of item_address from the bound AddressItem. setItem or setVariable
 * stores the item, raises bit 0x1 and requests a rebind. executeBindings then takes the flags
 * under the lock and, if the item bit or the full-rebind bit 0x2 is set, writes the name, phone
 * and whole address. The text views have no ids and are kept private.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.models.AddressItem;

/**
 * Holds item_address: name, phone and address of one AddressItem.
 */
public class ItemAddressBindingImpl extends ItemAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings finds all four views by their tags instead.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView addressText;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ItemAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the item is read once per rebind, not watched for changes.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.phoneText = (TextView) bindings[2];
        this.addressText = (TextView) bindings[3];
        // Each bound view's tag is cleared once mapBindings has read it.
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first rebind writes the texts even when no item
            // was set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the id of the item variable, the same one setItem reports; other ids return false,
        // so the caller knows they were not taken.
        if (12 == variableId) {
            // The cast throws ClassCastException for a value that is not an AddressItem.
            setItem((AddressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AddressItem item) {
        this.item = item;
        synchronized (this) {
            // Only the item bit is raised; the texts change at the next executeBindings, not here.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressItem item = this.item;
        // 0x3 covers both bits. After setItem the flags are 0x1, after invalidateAll 0x2, and
        // either makes the test non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item sets every text to null instead of keeping the previous row's values.
            TextViewBindingAdapter.setText(nameText, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(phoneText, item != null ? item.getPhone() : null);
            TextViewBindingAdapter.setText(addressText, item != null ? item.getWholeAddress() : null);
        }
    }
}
