/*
 * Concrete binding for the angle_view layout, whose root views arrive as an array. The public
 * constructor collects the two bound views with mapBindings, and the private one hands them to the
 * base class, clears their tags and marks the binding dirty. One dirty-flag long, guarded by the
 * instance lock, is what hasPendingBindings reports and what executeBindings reads and resets.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AngleViewBindingImpl extends AngleViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    static {
        // No views are located by ID; both bindings come from the tags that mapBindings
        // recognises.
        viewIdsToIndex = null;
    }

    // the layout is a merge layout with several root views
    public AngleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: index 0 becomes image and index 1 becomes label.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includes, viewIdsToIndex));
    }
    private AngleViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.image.setTag(null);
        this.label.setTag(null);
        // Tags each root with this binding so the binding can be found again from any of them.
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
        // Stores nothing and returns true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so hasPendingBindings returns false
        // afterwards until invalidateAll marks the binding again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
