/*
 * Wraps the inflated share layout so callers reach its content container, list, share panel and
 * count text through fields instead of looking views up. The public constructor has mapBindings
 * walk the root once into a five-slot array, and the private constructor casts each slot into a
 * field. The only shared state is mDirtyFlags: invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reads it. The layout declares no variables, so
 * a pass binds nothing and only clears the flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.share.ShareBottomView;

/**
 * Binding of fragment_display_share: the shelf picture to share, its count and the share panel.
 */
public class FragmentDisplayShareBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot mapBindings stores that view in, and the private
        // constructor reads the same numbers back, so slot 1 here must be the LinearLayout cast
        // there. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.layout_share_content, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.share_bottom_view, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    @NonNull
    public final LinearLayout layoutShareContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShareBottomView shareBottomView;
    @NonNull
    public final TextView tvCount;
    /**
     * The root view, slot 0; it stays private because callers reach it through getRoot().
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentDisplayShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four ids above, so it has to reach the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDisplayShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutShareContent = (LinearLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.shareBottomView = (ShareBottomView) bindings[3];
        this.tvCount = (TextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tag mapBindings used to recognise the root; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, every bit set, so a pass is already pending; this call narrows
        // it to the full-rebind bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock because it can be set and cleared from different threads, and
            // executeBindings reads and zeroes it under the same lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables, which tells the
        // caller the variable was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a flag set after this stays for the
            // next pass; until invalidateAll runs again, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
