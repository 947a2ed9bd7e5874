/*
 * Concrete binding that extends ItemMarqueeBinding: it maps five child views to slots 1 to 5 and
 * passes them, with the LinearLayout in slot 0, to the parent constructor. It then clears the tag
 * of the inherited container view and ties itself to the root. It has no variables and observes
 * nothing, so invalidateAll only sets bit 0x1 and requests a rebind, and executeBindings just
 * clears that mask.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class MarqueeNoticeBindingImpl extends ItemMarqueeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.circle_head, 1);
        sViewsWithIds.put(R.id.marquee_medal_iv, 2);
        sViewsWithIds.put(R.id.marquee_level_name_tv, 3);
        sViewsWithIds.put(R.id.scroll_view_anim, 4);
        sViewsWithIds.put(R.id.text, 5);
    }

    public MarqueeNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarqueeNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example the slot 3
        // text view comes before the slot 2 image view.
        super(bindingComponent, root, 0
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.cymevio.claw.widget.CustomScrollView) bindings[4]
            , (com.cymevio.claw.widget.notice.UpMarqueeTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on the inherited container field before setRootTag links this binding to
        // root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; the assignment replaces the all-ones starting mask.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the mask under the lock; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
