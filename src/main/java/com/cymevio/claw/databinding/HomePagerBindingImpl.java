/*
 * Concrete binding for the home pager layout, which declares no variables. It locates nine views,
 * passes them to the parent constructor and keeps a single invalidate-all dirty bit.
 * executeBindings only takes and clears that bit, so a rebind pass writes nothing to the views.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HomePagerBindingImpl extends HomePagerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cymevio.claw.R.id.coordinatorLayout, 1);
        sViewsWithIds.put(com.cymevio.claw.R.id.appbarLayout, 2);
        sViewsWithIds.put(com.cymevio.claw.R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(com.cymevio.claw.R.id.banner, 4);
        sViewsWithIds.put(com.cymevio.claw.R.id.layout_gvMenu, 5);
        sViewsWithIds.put(com.cymevio.claw.R.id.layout_marquee, 6);
        sViewsWithIds.put(com.cymevio.claw.R.id.tabLayout, 7);
        sViewsWithIds.put(com.cymevio.claw.R.id.room_viewPager, 8);
    }

    public HomePagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root and slots 1 to 8 are the ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomePagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the app bar
        // comes from slot 2 and the coordinator from slot 1. Changing either table requires
        // matching changes here.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (com.cymevio.claw.widget.Banner3DView) bindings[4]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cymevio.claw.widget.home.MarqueeLinearLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.support.v4.view.ViewPager) bindings[8]
            , (com.cymevio.claw.widget.tab.MainTabLayout) bindings[7]
            );
        // Only the root carries a binding tag; the other views were found by id and have no tag to
        // clear.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x1, so hasPendingBindings stays true
        // until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested and not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable backs this layout. Nothing is stored, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (local field count 0), so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so a
            // request made during the pass is kept.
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
