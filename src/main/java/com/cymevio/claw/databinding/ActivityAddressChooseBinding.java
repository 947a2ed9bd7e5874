/*
 * Wires the address choose screen's root layout to the binding of its included list layout and
 * keeps the two in step. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding and then pass through to listContainer, so a rebind here also rebinds
 * the list. The included binding is the single observed field, which is why its change sets bit 0
 * and a full rebind uses bit 1.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cymevio.claw.R;

/**
 * Holds activity_address_choose, whose address list is the included layout_recyclerview.
 */
public class ActivityAddressChooseBinding extends AddressChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Root slot 0 includes one layout, which is put in bindings slot 1, so the array is 2
        // long.
        sIncludes.setIncludes(0, new String[] {"layout_recyclerview"}, new int[] {1},
                new int[] {R.layout.layout_recyclerview});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per included layout and variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityAddressChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAddressChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding.
        super(bindingComponent, root, 1
                , (FragmentPrizesBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks listContainer as nested in this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.listContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind reaches the list as well.
        listContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding changing as a whole (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId < 1) {
            synchronized (this) {
                // Example: localFieldId 0 sets bit 0x1. Any higher id fails the test and returns
                // false, leaving the flags as they are.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included list right away, whatever the flags held.
        executeBindingsOn(listContainer);
    }
}
