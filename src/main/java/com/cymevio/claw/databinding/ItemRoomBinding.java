/*
 * Concrete item_room binding that extends ItemRoomListBinding. It finds the cover, corner, timer,
 * title, status and price views by id and writes the stored Room's doll name into titleText and
 * its state string into statusTv. setRoom stores the room in the parent's room field, sets dirty
 * bit 0x1, notifies id 12 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings
 * rewrites both texts when either bit is set. The cover, corner, price and timer views receive no
 * data here.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binds a Room into item_room: the doll name and the room state. titleText is also what
 * ItemRoomView reads.
 */
public class ItemRoomBinding extends ItemRoomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids plus the root at slot 0 make the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_img, 1);
        sViewsWithIds.put(R.id.corner_iv, 2);
        sViewsWithIds.put(R.id.timer_tv, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.status_tv, 5);
        sViewsWithIds.put(R.id.price_tv, 6);
    }

    /**
     * Declared here, not in ItemRoomListBinding, so code holding the parent type needs a cast to
     * reach it.
     */
    @NonNull
    public final TextView titleText;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments come by slot: cornerIv from slot 2, coverImg from 1, priceTv from 6,
        // statusTv from 5 and timerTv from 3, per the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Assigned after super returns, so it is still null while the parent constructor runs.
        this.titleText = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; executeBindings handles it like a room change.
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
        // Only id 12 maps to setRoom; other ids return false.
        if (12 == variableId) {
            setRoom((com.cymevio.claw.models.core.Room) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoom(@Nullable com.cymevio.claw.models.core.Room Room) {
        this.room = Room;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so one executeBindings covers both.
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
        com.cymevio.claw.models.core.Room room = this.room;
        java.lang.CharSequence roomValue0 = null;
        java.lang.CharSequence roomValue1 = null;
        // Either bit qualifies: setRoom leaves 0x1 and invalidateAll 0x2, and each ANDed with 0x3
        // is nonzero, so the texts are written; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (room != null) {
                // A missing wawa clears only the title; the state text is still looked up.
                roomValue0 = room.wawa != null ? room.wawa.getName() : null;
                // getStatusRes must return a string resource id for statusTv's resources, or
                // getString throws.
                roomValue1 = this.statusTv.getResources().getString(com.cymevio.claw.utils.RoomStatusUtils.getStatusRes(room.state));
            }
            // When room is null both values stay null and both texts are cleared.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, roomValue0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, roomValue1);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
