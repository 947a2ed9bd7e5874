/*
 * Abstract view holder for item_pinball: a cover image and the root view, a
 * FixedAspectRatioFrameLayout exposed as the public rootLayout field. It also holds a Room layout
 * variable in mRoom, which the subclass sets and getRoom returns. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given and cast the library's
 * result to this type.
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

import com.gallania.base.widget.FixedAspectRatioFrameLayout;
import com.cymevio.claw.models.core.Room;

public abstract class ItemPinballBinding extends ViewDataBinding {

	 @Bindable
	 protected Room mRoom;
	public abstract void setRoom(@Nullable Room room);
        @Nullable
	public Room getRoom() {
		return mRoom;
	}
        /**
         * The subclass passes the cover image and the root view found in the layout.
         */
        protected ItemPinballBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        @NonNull ImageView coverImg,
            @NonNull FixedAspectRatioFrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.coverImg = coverImg;
            this.rootLayout = rootLayout;
    }

        public final @NonNull ImageView coverImg;
        /**
         * Root of the inflated layout, set by this constructor so subclasses and callers can reach
         * it directly.
         */
        public final @NonNull FixedAspectRatioFrameLayout rootLayout;

    @NonNull
    public static ItemPinballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPinballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because item_pinball's layout id selects a subclass of this class.
        return (ItemPinballBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_pinball, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemPinballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPinballBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach: the root is returned detached.
        return (ItemPinballBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_pinball, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPinballBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPinballBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_pinball.
        return (ItemPinballBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.item_pinball);
    }
}
