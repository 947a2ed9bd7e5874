/*
 * Concrete binding for one product cell. It fills ProductItemBinding's cover and like images and
 * keeps the root layout and a name TextView itself. Setting the item through setItem or
 * setVariable marks a dirty bit and schedules a rebind. executeBindings then copies the product's
 * name into the TextView, or sets null when the item is null.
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
 * Binds a ProductBean into pick_recycler_item_product: its name.
 */
public class PickRecyclerItemProductBinding extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cover and like images are mapped by id, to slots 1 and 3. Slot 2, the name
        // TextView, is absent here yet read from bindings[2] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_like, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PickRecyclerItemProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PickRecyclerItemProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks everything stale and bit 0x1 is set by setItem; either bit makes
            // executeBindings rewrite the name.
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
        // 12 is the id that setItem announces through notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable was not handled.
        if (12 == variableId) {
            setItem((com.cymevio.pick.models.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cymevio.pick.models.ProductBean Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. After construction the flags are 0x2,
            // setItem makes them 0x3, and one executeBindings pass clears both.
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
        com.cymevio.pick.models.ProductBean item = this.item;
        java.lang.CharSequence itemValue0 = null;
        // Mask 0x3 covers both bits, so the text is rewritten after an item change or a full
        // invalidation. With neither bit set, the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemValue0 = item.getName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemValue0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
