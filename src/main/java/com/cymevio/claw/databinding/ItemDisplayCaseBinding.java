/*
 * Finds the nine slot views of a display-case row by id and passes them to DisplayCaseItemBinding
 * as eighteen arguments. Each of the left, center and right slots has a LinearLayout, an icon
 * ImageView and a count TextView. Nothing is bound from data, so invalidateAll and executeBindings
 * only set and clear one dirty bit.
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
 * Binding of item_display_case, one shelf of three slots in the display case. Each slot is
 * reachable under both names its adapters use.
 */
public class ItemDisplayCaseBinding extends DisplayCaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_slot, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.left_count, 3);
        sViewsWithIds.put(R.id.center_slot, 4);
        sViewsWithIds.put(R.id.center_icon, 5);
        sViewsWithIds.put(R.id.center_count, 6);
        sViewsWithIds.put(R.id.right_slot, 7);
        sViewsWithIds.put(R.id.right_icon, 8);
        // Each slot takes three consecutive indices: 1 to 3 left, 4 to 6 center, 7 to 9 right,
        // with the LinearLayout first, then the icon, then the count. The array size of 10 adds
        // the root at index 0.
        sViewsWithIds.put(R.id.right_count, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDisplayCaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDisplayCaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of indices 1 to 9 appears exactly twice among these eighteen arguments. The casts
        // show the types: 1, 4 and 7 are LinearLayouts, 2, 5 and 8 are ImageViews, and 3, 6 and 9
        // are TextViews. For example, the first and sixteenth arguments are both bindings[6], so
        // the parent fields that receive them hold the same TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass, which binds nothing and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so any id returns true and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
