/*
 * Shows the name of one `PrivilegeItem` in `tvPrivilegeName`. `ivPrivilegeIcon` is only located
 * and exposed, and nothing here sets it. `setItem` and `invalidateAll` set dirty bits and request
 * a rebind. `executeBindings` then consumes the bits under the lock and writes the name text.
 */
package com.cymevio.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.models.level.LevelPrivilege;

public class PrivilegeItemBindingImpl extends PrivilegeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon has an id but no expression, so it is found by id at slot 2. Slot 1 (the name)
        // and slot 0 (the root) are found by tag.
        sViewsWithIds.put(R.id.iv_privilege_icon, 2);
    }
    // views
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;

    public PrivilegeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is mapped into 3 slots: the root, the tagged name view and the icon found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 becomes `ivPrivilegeIcon` and slot 1 becomes `tvPrivilegeName`, matching the
     * superclass parameter order.
     */
    private PrivilegeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // The name view's lookup tag is cleared once mapping is done.
        this.tvPrivilegeName.setTag(null);
        // The root must be a `LinearLayoutCompat`, or the cast throws. It is kept locally and not
        // passed to the superclass.
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x2` marks a full invalidation. `0x1` marks a new item. `executeBindings`
                // rebinds on either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id `12`, as the item. Any other id returns `false`.
        if (12 == variableId) {
            setItem((LevelPrivilege.PrivilegeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LevelPrivilege.PrivilegeItem Item) {
        // The item is stored before its bit is set, so the scheduled pass reads it.
        this.mItem = Item;
        synchronized(this) {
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
        // Copies and resets the bits under the lock, so a `setItem` that comes during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.models.level.LevelPrivilege.PrivilegeItem item = mItem;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A `null` item leaves `itemName` as `null`, which is then set as the view's text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the name text is written, on every pass with bit `0x1` or `0x2` set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivilegeName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
