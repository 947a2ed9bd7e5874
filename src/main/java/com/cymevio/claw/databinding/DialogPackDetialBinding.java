/*
 * Binds dialog_pack_detial and passes its item detail views to BackPackDialogBinding, along with a
 * nested dialog_open_bag binding held as resultLayout. mapBindings fills a nine-slot array: slot 0
 * is the root FrameLayout, slots 1 to 7 are the id-mapped views and slot 8 is the included
 * binding. Invalidation, the pending check, the lifecycle owner and execution are each forwarded
 * to resultLayout, so the pair acts as one binding. A rebind here also runs any pending rebind of
 * the included dialog.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of dialog_pack_detial for BackPackDialogBinding.
 */
public class DialogPackDetialBinding extends BackPackDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares one include under root slot 0: layout dialog_open_bag goes into bindings slot
        // 8, which the private constructor casts to DialogOpenBagBinding.
        sIncludes.setIncludes(0, new String[] {"dialog_open_bag"}, new int[] {8},
                new int[] {R.layout.dialog_open_bag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.description_tv, 2);
        sViewsWithIds.put(R.id.detail_bg, 3);
        sViewsWithIds.put(R.id.detail_layout, 4);
        sViewsWithIds.put(R.id.icon_img, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.open_btn, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per included layout and variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogPackDetialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogPackDetialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which onFieldChange treats as the
        // included binding at localFieldId 0.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (Button) bindings[7]
                , (DialogOpenBagBinding) bindings[8]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links resultLayout to this binding as its container, so the included layout is driven
        // from this one.
        setContainedBinding(this.resultLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The full rebind must reach the included dialog too, because executeBindings here only
        // runs it through executeBindingsOn.
        resultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports pending work if the
        // included dialog has unbound changes.
        if (resultLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows the same lifecycle.
        resultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding changing as a whole (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId < 1) {
            synchronized (this) {
                // For localFieldId 0 this sets bit 0x1, separate from the 0x2 full-rebind bit;
                // returning true asks the base class to rebind.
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
        // The taken flags are cleared but not read; the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(resultLayout);
    }
}
