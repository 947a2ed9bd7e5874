/*
 * Concrete binding for the fragment_mp_t1 layout, which declares no variables. It maps six child
 * views by id into slots 1 to 6, keeps the outer FrameLayout from slot 0 as a private field, and
 * passes the children to the parent constructor. Its dirty flags hold only an invalidate-all bit,
 * and executeBindings just takes and clears them without touching any view.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MpT1BindingImpl extends MpT1Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cymevio.claw.R.id.bottom, 1);
        sViewsWithIds.put(com.cymevio.claw.R.id.all_select, 2);
        sViewsWithIds.put(com.cymevio.claw.R.id.button_exchange, 3);
        sViewsWithIds.put(com.cymevio.claw.R.id.button_ship, 4);
        sViewsWithIds.put(com.cymevio.claw.R.id.recycler_view, 5);
        sViewsWithIds.put(com.cymevio.claw.R.id.empty_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MpT1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MpT1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox comes from slot 2 and the bottom bar from slot 1. The order of the
        // arguments follows the parent's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.cymevio.claw.widget.EmptyCustomView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // The root is kept privately rather than in a public field, and its binding tag is cleared
        // after lookup.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so a later bind on the same view can resolve it.
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass has cleared the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to set. The method stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (count 0), no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock so that an invalidateAll racing with this pass is not
            // lost.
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
