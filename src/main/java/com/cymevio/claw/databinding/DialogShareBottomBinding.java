/*
 * Binds dialog_share_bottom and hands its five ImageViews (save plus four share targets) to
 * ShareBottomBinding; it has no variables, observed fields or click listeners of its own.
 * mapBindings fills six slots: slot 0 is the root LinearLayout and slots 1 to 5 are the views in
 * sViewsWithIds, in the order the super constructor takes them. A rebind only clears the dirty
 * flags, so click handling must be set by whoever holds the binding.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cymevio.claw.R;

/**
 * Binding of dialog_share_bottom for ShareBottomBinding: the save and share channel buttons.
 */
public class DialogShareBottomBinding extends ShareBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the order of the casts in the private constructor, or each
        // field would hold the wrong image.
        sViewsWithIds.put(R.id.img_save, 1);
        sViewsWithIds.put(R.id.img_share_qq, 2);
        sViewsWithIds.put(R.id.img_share_weibo, 3);
        sViewsWithIds.put(R.id.img_share_weixin, 4);
        sViewsWithIds.put(R.id.img_share_weixin_quan, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogShareBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogShareBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single full-rebind bit 0x1 and schedules the first rebind, which has nothing to
        // bind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are accepted; every id returns false.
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
            // After this, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
