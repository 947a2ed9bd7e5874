/*
 * Locates the root `LinearLayout` and the recommendation recycler view, and passes the latter to
 * `RecommendDollTopBinding`. It binds no data. The dirty flag only tracks whether a pass is
 * pending, and `executeBindings` just clears it.
 */
package com.cymevio.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;

public class RecommendDollTopLinearBinding extends RecommendDollTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is found by id and placed at slot 1. Slot 0 holds the root.
        sViewsWithIds.put(R.id.rlv_recommend, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecommendDollTopLinearBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the whole mapping: the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 must be a `ScrollRecyclerView`, or the cast throws.
     */
    private RecommendDollTopLinearBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cymevio.claw.widget.recommend.ScrollRecyclerView) bindings[1]
            );
        // The root must be a `LinearLayout`. Its lookup tag is cleared and the binding is then
        // registered on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x1` is the single bit and only records that a pass is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns `true` for every variable id, although there is no variable to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the pending bit under the lock. There are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
