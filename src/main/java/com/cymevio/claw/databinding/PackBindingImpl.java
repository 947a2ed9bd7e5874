/*
 * Binding for the back pack screen that resolves views but binds no data. The constructor maps the
 * layout into three slots and passes the empty state view and the RecyclerView to
 * ActivityBackPackBinding. It then tags the root with this binding and queues a rebind that has
 * nothing to update.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;

public class PackBindingImpl extends ActivityBackPackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // empty_view and pack_rcl are found by id into slots 1 and 2; slot 0 is the root
        // FrameLayout.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.empty_view, 1);
        viewIdMap.put(R.id.pack_rcl, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    // dirty flag
    private  long dirtyFlags = -1L;

    public PackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private PackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cymevio.claw.widget.EmptyCustomView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: the value is ignored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit so hasPendingBindings turns false. With no expressions there is
        // nothing else to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
