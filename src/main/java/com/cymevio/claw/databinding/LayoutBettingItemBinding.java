/*
 * Binds the title and subtitle strings to the two tagged TextViews of a merge layout whose several
 * root views share one binding. Each setter stores its value, sets one dirty bit and requests a
 * rebind; executeBindings then copies only the strings whose own bit, or the full-refresh bit, is
 * set. Bit 0x1 is the title, 0x2 the subtitle and 0x4 everything, which is the value invalidateAll
 * uses.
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
 * Binding of layout_betting_item, the merge layout of BettingItemView: title, subtitle and the
 * row of choices.
 */
public class LayoutBettingItemBinding extends BettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, as slot 3; slots 0 to 2, the LinearLayout and both
        // TextViews, are filled from their tags.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // the layout is a merge layout with several root views
    public LayoutBettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private LayoutBettingItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass gets the first root as its root view, while setRootTag below attaches the
        // binding to every root.
        super(bindingComponent, roots[0], 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // These numbers are the same property ids passed to notifyPropertyChanged below; any other
        // id returns false, and a value that is not a String fails the cast with
        // ClassCastException.
        if (25 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the title changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
        java.lang.String title = this.title;
        java.lang.CharSequence titleValue0 = null;
        // Example: after setSubtitle alone the flags are 0x2, and 0x2 & 0x5 is 0, so the title
        // view is left as it is; after invalidateAll they are 0x4, which matches both masks and
        // rewrites both views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (title != null) {
                titleValue0 = title;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleValue0);
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.CharSequence subtitleValue0 = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (subtitle != null) {
                subtitleValue0 = subtitle;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitleValue0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
