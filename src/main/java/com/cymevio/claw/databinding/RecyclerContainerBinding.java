/*
 * Concrete binding whose LinearLayout root holds an included layout_recyclerview layout, exposed
 * as the FragmentPrizesBinding contentBinding. Lifecycle owner, invalidation and pending checks
 * are all forwarded to that child. executeBindings clears its own flags and then runs the child's
 * bindings. Two dirty bits are used: 0x1 when the included binding reports a change, and 0x2 for a
 * full invalidate.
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

public class RecyclerContainerBinding extends GameHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Tells mapBindings that the view in slot 0 contains one include named
        // layout_recyclerview. Its binding goes into slot 1 and is inflated from
        // R.layout.layout_recyclerview; no other views need ids, so viewIds is null.
        includedLayouts.setIncludes(0, new String[] {"layout_recyclerview"}, new int[] {1}, new int[] {R.layout.layout_recyclerview});
        viewIds = null;
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout containerLayout;
    public RecyclerContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as localFieldCount reserves local field 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (FragmentPrizesBinding) bindings[1]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call refreshes both levels. The own flags then read
        // 0x2 until executeBindings runs.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentChanged((FragmentPrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(FragmentPrizesBinding ContentBinding, int fieldId) {
        // field id 0 means every property of the included binding changed
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: after invalidateAll the flags are 0x2. A change reported by the
                        // included binding ORs in 0x1, giving 0x3, and executeBindings resets them
                        // to 0.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
    }
}
