/*
 * Exposes the level icon and message text of a room-entry notice as public final fields. The
 * constructor stores them after giving ViewDataBinding the root and local field count, and a
 * subclass supplies the views.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_room_enter, the notice that a player entered the room: level icon and
 * message.
 */
public abstract class ItemRoomEnterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final TextView tvMessage;

    protected ItemRoomEnterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLevel,
            TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLevel = ivLevel;
        this.tvMessage = tvMessage;
    }
}
