/*
 * Shared base for item_room bindings. It holds five common views as public final fields and a room
 * that subclasses set through setRoom. The static bind turns an already inflated item_room root
 * into its binding using the default component. getRoom returns the last room stored, which is
 * null until one is set.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Room;

/**
 * Binding of item_room, one room of the home list: cover, corner mark, state, price and timer,
 * with the room bound as room.
 */
public abstract class ItemRoomListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cornerIv;
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView timerTv;

    /**
     * Protected so a subclass setRoom can store it; getRoom reads it back.
     */
    @Bindable
    protected Room room;

    protected ItemRoomListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView cornerIv,
            ImageView coverImg,
            TextView priceTv,
            TextView statusTv,
            TextView timerTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerIv = cornerIv;
        this.coverImg = coverImg;
        this.priceTv = priceTv;
        this.statusTv = statusTv;
        this.timerTv = timerTv;
    }

    /**
     * ItemRoomBinding's version stores the room, sets a dirty bit, notifies id 12 and schedules a
     * rebind.
     */
    public abstract void setRoom(@Nullable Room room);

    @Nullable
    public Room getRoom() {
        return room;
    }

    /**
     * Casts the library's result, so a view bound to a binding of another type raises
     * ClassCastException.
     */
    @NonNull
    public static ItemRoomListBinding bind(@NonNull View view) {
        // view must be the root of a item_room layout.
        return (ItemRoomListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_room);
    }
}
