/*
 * Declares the public view handles and the bindable Room for the recommended room item, and
 * provides static factories for R.layout.item_recommend_room. Each inflate and bind overload ends
 * in DataBindingUtil, filling in the default DataBindingComponent when none is given, and returns
 * the binding created for that layout. A subclass supplies the views to the protected constructor
 * and implements setRoom. Callers reach the views through the final fields and the current room
 * through getRoom.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Room;

public abstract class ItemRecommendRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final TextView subtitleText;
    /**
     * The room the row is bound to, null until setRoom is called.
     */
    @Bindable
    protected Room room;

    /**
     * Views arrive already resolved and are assigned by position, so the arguments must follow
     * this parameter order.
     */
    protected ItemRecommendRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage, ImageView badgeImage, LinearLayout infoLayout, LinearLayout statsLayout
            , TextView nameText, ImageView iconImage, TextView countText, ImageView tagImage
            , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.tagImage = tagImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Left to the subclass. Together with setVariable handled there, it is how the bound room
     * changes.
     */
    public abstract void setRoom(@Nullable Room room);

    @Nullable
    public Room getRoom() {
        return room;
    }

    @NonNull
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecommendRoomBinding>inflate(inflater, R.layout.item_recommend_room, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the root and supplies layout params.
        return DataBindingUtil.<ItemRecommendRoomBinding>inflate(inflater, R.layout.item_recommend_room, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRecommendRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRoomBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_recommend_room for this cast to hold.
        return (ItemRecommendRoomBinding)bind(bindingComponent, view, R.layout.item_recommend_room);
    }
}
