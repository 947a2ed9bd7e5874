/*
 * Concrete binding for item_pinball: slot 0 is the root FixedAspectRatioFrameLayout and slot 1 the
 * cover image, and both are handed to the parent. A Room can be set through setRoom or through
 * setVariable with id 12. The binding declares one observable local field, slot 0; a whole-object
 * change on it sets dirty bit 0x1 through onFieldChange and onChangeRoom. invalidateAll sets bit
 * 0x2 and requests a rebind, and executeBindings clears the mask without writing any view.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Room;

public class ItemPinballBindingImpl extends ItemPinballBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cover_img needs an id lookup; the root takes slot 0.
        sViewsWithIds.put(R.id.cover_img, 1);
    }

    public ItemPinballBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the cover image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPinballBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observer slot, the one onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gallania.base.widget.FixedAspectRatioFrameLayout) bindings[0]
            );
        // The parent constructor has already assigned rootLayout, so its tag can be cleared here;
        // setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 0x2 alone.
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
        // Id 12 is the generated id for room; any other id returns false.
        if (12 == variableId) {
            // The cast throws if variable is not a Room; null is accepted.
            setRoom((Room) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable Room Room) {
        // Stores the room, which getRoom returns.
        this.mRoom = Room;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRoom((Room) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoom(Room Room, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change sets bit 0x1; returning true tells the base class a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to any single property of the room is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under the lock; nothing is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
