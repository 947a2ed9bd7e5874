/*
 * Binds the express info screen, which includes two layouts, include_express_top and
 * include_toolbar_center, around its own tracking list. mapBindings builds the two nested bindings
 * into slots 1 and 3 and puts the list view in slot 2, and all three go to the ExpressInfoBinding
 * constructor. Each lifecycle call reaches both nested bindings in a fixed order, infoLayout then
 * toolbar, after this binding's own work: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. mDirtyFlags gives bits 0x1 and 0x2 to the two local fields and 0x4 to a full
 * rebind.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cymevio.claw.R;

/**
 * Holds fragment_express_info: the toolbar and express summary, both included, and the tracking list.
 */
public class FragmentExpressInfoBinding extends ExpressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the count passed to mapBindings: root, two includes and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Under the root, the two include names go to slots 1 and 3 in order, so slot 1 holds an
        // ExpressTopBinding and slot 3 an IncludeToolbarCenterBinding.
        sIncludes.setIncludes(0, new String[] {"include_express_top", "include_toolbar_center"}, new int[] {1, 3},
                new int[] {R.layout.include_express_top, R.layout.include_toolbar_center});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 sits between the two includes, which is why the casts below alternate between
        // binding and view types.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per included layout and variable, then 0x4 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentExpressInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentExpressInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, so their dirty bits are 0x1 and 0x2 and the full-rebind bit becomes
        // 0x4.
        super(bindingComponent, root, 2
                , (ExpressTopBinding) bindings[1]
                , (RecyclerView) bindings[2]
                , (IncludeToolbarCenterBinding) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both included bindings become children of this one, so their rebind requests run in this
        // binding's pass.
        setContainedBinding(this.infoLayout);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, 0x4; the two nested bindings are invalidated by the
            // following calls.
            mDirtyFlags = 0x4L;
        }
        infoLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included layout with pending work makes the whole screen pending; infoLayout is
        // checked first and a true result ends the check.
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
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
        // Both included layouts get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 and 1 pass the test; for example localFieldId 1 gives mDirtyFlags |= 1L <<
     * 1, setting 0x2, which stays clear of the full-rebind bit 0x4. Returning true makes the base
     * class request a rebind, and any other change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding changing as a whole (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId < 2) {
            synchronized (this) {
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
        // Runs each included binding's pending work in this pass, infoLayout before toolbar.
        executeBindingsOn(infoLayout);
        executeBindingsOn(toolbar);
    }
}
