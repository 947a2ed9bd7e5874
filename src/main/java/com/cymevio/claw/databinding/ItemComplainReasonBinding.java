/*
 * Shows the reason text of a GameComplainReason in reasonView, a TextView found by id at binding
 * index 1 inside a FrameLayout root. setItem stores the reason, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits under the
 * instance lock, clears them, and rewrites the text when either bit is set. getItem returns
 * whatever setItem last stored, including null.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.game.GameComplainReason;

/**
 * Binding of item_complain_reason, one selectable reason of the game complaint screen.
 */
public class ItemComplainReasonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] read in the constructor, because mapBindings puts the
        // view with this id in that slot. The array size of 2 keeps index 0 for the root.
        sViewsWithIds.put(R.id.reason_view, 1);
    }

    @NonNull
    public final TextView reasonView;

    @Bindable
    protected GameComplainReason item;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemComplainReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemComplainReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.reasonView = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so that reasonView is filled, with empty text while no item has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 12 is the same id that setItem reports through notifyPropertyChanged. Any other id is
        // refused with false and the value is dropped.
        if (12 == variableId) {
            setItem((com.cymevio.claw.models.game.GameComplainReason) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.cymevio.claw.models.game.GameComplainReason Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered on this binding that property 12 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public GameComplainReason getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.models.game.GameComplainReason item = this.item;
        java.lang.CharSequence itemValue0 = null;
        // A null item leaves itemValue0 null, so reasonView is cleared rather than keeping the
        // previous reason.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemValue0 = item.getReason();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonView, itemValue0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
