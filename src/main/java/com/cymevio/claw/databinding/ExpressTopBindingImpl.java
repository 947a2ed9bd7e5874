/*
 * Concrete binding for the express top layout. It finds the six views by id and keeps the
 * FrameLayout root; with no variables, executeBindings only clears the dirty mask. invalidateAll
 * sets the single 0x1 flag, so one rebind is requested after construction.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cymevio.claw.R;

public class ExpressTopBindingImpl extends ExpressTopBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 6; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.express_doll_icon, 1);
        sViewsWithIds.put(R.id.express_count, 2);
        sViewsWithIds.put(R.id.express_status, 3);
        sViewsWithIds.put(R.id.express_company, 4);
        sViewsWithIds.put(R.id.express_number, 5);
        sViewsWithIds.put(R.id.express_tel, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ExpressTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View _root) {
        // 7 slots: the root at 0 and the six views with ids.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }
    private ExpressTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View _root, Object[] bindings) {
        // 0 observable slots. Slots must follow the parent constructor's order, so slot 4
        // (express_company) is the first view argument and slot 6 (express_tel) the last.
        super(bindingComponent, _root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag after lookup, then tags the root with this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings stays true until the next
                // executeBindings clears it.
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
        // Returns true for every id without storing anything; there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the mask; there are no view updates to apply.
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
