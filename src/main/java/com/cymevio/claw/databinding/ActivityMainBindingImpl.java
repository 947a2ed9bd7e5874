/*
 * Concrete binding for activity_main that drives two included child bindings. The static tables
 * tell mapBindings that the root's tree includes bottom_bar at slot 1 and include_toolbar_center
 * at slot 2, and that frame_layout and notice sit at slots 3 and 4, for five slots in all.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both children as well. The single long, guarded by synchronized(this), holds three bits: 0x1L
 * for a toolbar child change, 0x2L for a bottom-bar child change and 0x4L for a full rebind.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {
    /**
     * Sized 5 to match the slot count. Entry 0 describes the includes placed directly under the
     * root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Names, slot indexes and layout ids are parallel arrays. The first element of each
        // describes bottom_bar at slot 1, the second include_toolbar_center at slot 2.
        sIncludes.setIncludes(0
            , new String[] {"bottom_bar", "include_toolbar_center"}
            , new int[] {1, 2}
            , new int[] {R.layout.bottom_bar, R.layout.include_toolbar_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.notice, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the include table, so slots 1 and 2 receive child binding objects rather than
        // plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two local ids, 0 and 1, that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.cymevio.claw.databinding.BottomBarBinding) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            , (com.cymevio.claw.widget.notice.MarqueeLayoutView) bindings[4]
            , (com.cymevio.claw.databinding.IncludeToolbarCenterBinding) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, then invalidates each child so their views are
                // rebound too.
                mDirtyFlags = 0x4L;
        }
        bottomBar.invalidateAll();
        includeToolbarCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so pending work in either child
        // also counts.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (includeToolbarCenter.hasPendingBindings()) {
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
        // Passes the owner to both children, so they observe on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        includeToolbarCenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change on local field 1 with fieldId 0 reaches onChangeBottomBar, which sets
        // 0x2L and returns true. Any other fieldId, or any other local id, returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbarCenter((com.cymevio.claw.databinding.IncludeToolbarCenterBinding) object, fieldId);
            case 1 :
                return onChangeBottomBar((com.cymevio.claw.databinding.BottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbarCenter(IncludeToolbarCenterBinding includeToolbarCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBar(BottomBarBinding bottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. Both children then run their own pending
            // bindings, whatever this binding's bits were.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this pass, so the children
        // update together with their parent.
        executeBindingsOn(bottomBar);
        executeBindingsOn(includeToolbarCenter);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
