/*
 * Concrete binding for the edit row: it finds four views by id and takes the root RelativeLayout
 * as inputLayout, so it keeps no separate root field. With no variables, executeBindings only
 * clears the dirty mask, which invalidateAll sets to 0x1 at construction.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cymevio.claw.R;

public class LivePanelEditBindingImpl extends LivePanelEditBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_hot, 1);
        sViewsWithIds.put(R.id.input_divider, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.edt_content, 4);
    }

    public LivePanelEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View _root) {
        // 5 slots, for the root and four views.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }
    private LivePanelEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View _root, Object[] bindings) {
        // bindings[0], the root, is passed as inputLayout; all other slots follow the parent
        // constructor's parameter order.
        super(bindingComponent, _root, 0
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared through the inputLayout field, then replaced by the binding
        // tag.
        this.inputLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag; hasPendingBindings stays true until the next pass clears it.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask; nothing else is applied.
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
