/*
 * Wraps the merge layout that holds two BettingItemView widgets and hands them to
 * BettingMultipleBinding as typed fields. No variables are declared, so setVariable stores
 * nothing, onFieldChange reports no change, and executeBindings only clears the pending flag set
 * by invalidateAll.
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
 * Binding of layout_betting_multiple, the merge layout of BettingMultipleView: the times row
 * and the periods row.
 */
public class LayoutBettingMultipleBinding extends BettingMultipleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // times_view takes slot 1 and replay_view slot 2; the superclass receives slot 2 first,
        // matching its parameter order.
        sViewsWithIds.put(R.id.times_view, 1);
        sViewsWithIds.put(R.id.replay_view, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // the layout is a merge layout with several root views
    public LayoutBettingMultipleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the tagged LinearLayout in slot 0 plus the two item views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBettingMultipleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.cymevio.claw.widget.betting.BettingItemView) bindings[2]
            , (com.cymevio.claw.widget.betting.BettingItemView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on every root view of the merge, not only on roots[0], which is the
        // only root passed to the superclass.
        setRootTag(roots);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so hasPendingBindings reports false afterwards;
     * there is nothing to write to the views.
     */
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
