/*
 * Builds LevelCenterBinding from an inflated tree: the root LinearLayout goes in slot 0 and ten
 * views found by id go in slots 1 to 10, each then cast and passed up in the superclass's
 * parameter order. The layout has no variables, so after construction the only state is one dirty
 * flag; invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it
 * without writing to the views.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class LevelCenterBindingImpl extends LevelCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide the indices used in the constructor below; for example,
        // exp_text is slot 7, which is why the second argument reads bindings[7].
        sViewsWithIds.put(R.id.rank_bg_layout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname_text, 3);
        sViewsWithIds.put(R.id.gender_icon, 4);
        sViewsWithIds.put(R.id.rank_icon, 5);
        sViewsWithIds.put(R.id.rank_name_text, 6);
        sViewsWithIds.put(R.id.exp_text, 7);
        sViewsWithIds.put(R.id.level_up_strategy_text, 8);
        sViewsWithIds.put(R.id.indicator_recycler, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LevelCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LevelCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // when the binding is built, not when the field is used.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Locking on this binding pairs with the writes in invalidateAll and executeBindings, so
        // the flag is read consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
