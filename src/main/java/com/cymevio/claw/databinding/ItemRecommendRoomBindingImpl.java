/*
 * Fills a recommended-room card from a Room: the doll's name goes to nameText and the room state,
 * turned into a string resource by RoomStatusUtils, goes to subtitleText. setRoom stores the room,
 * sets dirty bit 0x1, notifies id 12 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags and, if either bit is set, writes both texts,
 * clearing them when room is null. The remaining views are only located by id and handed to
 * ItemRecommendRoomBinding.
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
 * Binding of item_recommend_room, one recommended room: the doll name and the room state are
 * bound from room, the rest is filled by RoomAdapter.
 */
public class ItemRecommendRoomBindingImpl extends ItemRecommendRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids plus the root at slot 0 give the 10 slots passed to mapBindings; the numbers
        // here are the array indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.badge_image, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.stats_layout, 7);
        sViewsWithIds.put(R.id.tag_image, 8);
        sViewsWithIds.put(R.id.count_text, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecommendRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemRecommendRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the table gave its view, listed in the parent's
        // parameter order rather than by slot number, so slot 3 comes first and slot 1 sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; executeBindings treats it like a room change, so both texts
            // are rewritten from the current room.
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
        // Only id 12 is accepted; any other id returns false so the caller learns this layout has
        // no such variable.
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
            // OR-ing keeps a pending 0x2 from invalidateAll, so one executeBindings handles both
            // changes.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 12, the id setVariable routes here, are notified before the rebind is
        // scheduled.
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
        // 0x3 covers both bits: after setRoom the flags are 0x1, after invalidateAll 0x2, and
        // either gives a nonzero result, so the texts are written; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (room != null) {
                // A room with no wawa still gets its state text; only the name stays null.
                roomValue0 = room.wawa != null ? room.wawa.getName() : null;
                // The string is looked up through subtitleText's resources, so getStatusRes must
                // return a string resource id, or getString throws.
                roomValue1 = this.subtitleText.getResources().getString(com.cymevio.claw.utils.RoomStatusUtils.getStatusRes(room.state));
            }
            // With room null both values remain null, so both texts are cleared instead of keeping
            // earlier content.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, roomValue0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, roomValue1);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
