/*
 * Exposes the detail screen's switch button, header slot, progress bar, picture list and mask as
 * typed fields. mapBindings walks the root once into a six-slot array, the private constructor
 * casts slots 1 to 5 into those fields, and mDirtyFlags records whether a pass is pending. No
 * variables are declared, so invalidateAll followed by executeBindings only sets and clears that
 * flag.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.cymevio.claw.R;

/**
 * Binding of fragment_doll_detail: the detail picture list, its header slot, mask and switch button.
 */
public class FragmentDollDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the ids in order and are read back by index in the private
        // constructor, so adding a view means a new slot and a larger count below.
        sViewsWithIds.put(R.id.btn_switch, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.view_mask, 5);
    }

    @NonNull
    public final ImageButton btnSwitch;
    @NonNull
    public final FrameLayout layoutTop;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Declared as a plain View, so the cast from slot 5 accepts whatever view type carries the
     * view_mask id.
     */
    @NonNull
    public final View viewMask;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentDollDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast trusts that the view under that id in the layout has this type; a mismatch
        // would throw ClassCastException when the binding is built.
        this.btnSwitch = (ImageButton) bindings[1];
        this.layoutTop = (FrameLayout) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.viewMask = (View) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the initial -1 to the full-rebind bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a flag being cleared by executeBindings is not read
            // half-way.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A pass only resets the flag; there is nothing to copy into views.
            mDirtyFlags = 0;
        }
    }
}
