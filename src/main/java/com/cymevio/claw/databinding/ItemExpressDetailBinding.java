/*
 * Binds one ExpressDetail to a timeline row. setDetail, or setVariable with id 12, stores the
 * detail, sets dirty bit 0x1 and requests a rebind. executeBindings then writes detail.time into
 * the one text view bound from data. Bit 0x2 is the full-rebind bit from invalidateAll, and the
 * update runs when either bit is set. The other views go to the ExpressDetailItemBinding
 * constructor for other code to drive.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

/**
 * Binding of item_express_detail, one step of the express timeline.
 */
public class ItemExpressDetailBinding extends ExpressDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.dot, 2);
        sViewsWithIds.put(R.id.bottom_line, 3);
        sViewsWithIds.put(R.id.item_layout, 4);
        // Five ids take slots 1 to 5. Slot 6 is reached through its binding tag rather than an id,
        // giving 7 slots in all.
        sViewsWithIds.put(R.id.status_text, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemExpressDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemExpressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order: slot 3, 2, 4, 5, then 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 is the TextView that executeBindings fills with the time, and its tag is cleared
        // like the root's.
        this.mboundView1 = (android.widget.TextView) bindings[6];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (12 == variableId) {
            setDetail((com.cymevio.claw.models.express.ExpressDetail) variable);
        }
        else {
            // Other ids return false. A value of another type under id 12 fails the cast with
            // ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.cymevio.claw.models.express.ExpressDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a full rebind requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        com.cymevio.claw.models.express.ExpressDetail detail = this.detail;
        java.lang.CharSequence detailValue0 = null;
        // The mask 0x3 covers both bits. Example: right after the constructor the flags are 0x2,
        // and 0x2 & 0x3 = 2, so the text is set. With no detail yet, detailValue0 stays null and
        // the view gets null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailValue0 = detail.time;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailValue0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
