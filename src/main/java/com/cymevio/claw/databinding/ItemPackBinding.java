/*
 * Abstract view holder for the item_pack layout: two image views and one text view, plus a
 * PackModel layout variable. The variable lives in the protected mPack field; the generated
 * subclass implements setPack, and getPack returns the field. The static inflate and bind
 * factories go through DataBindingUtil with the item_pack layout id. They use the default
 * component when none is given and cast the result to this type.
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
import android.widget.TextView;

import com.cymevio.claw.models.PackModel;

public abstract class ItemPackBinding extends ViewDataBinding {

	 @Bindable
	 protected PackModel mPack;
	public abstract void setPack(@Nullable PackModel pack);
        @Nullable
	public PackModel getPack() {
		return mPack;
	}
        /**
         * Invoked by the subclass with views it has already found in the inflated layout.
         */
        protected ItemPackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        @NonNull ImageView coverImg,
            @NonNull ImageView coverLabel,
            @NonNull TextView numTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.coverImg = coverImg;
            this.coverLabel = coverLabel;
            this.numTv = numTv;
    }

        /**
         * Final references set once in the constructor.
         */
        public final @NonNull ImageView coverImg;
        public final @NonNull ImageView coverLabel;
        public final @NonNull TextView numTv;

    @NonNull
    public static ItemPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on item_pack being bound to a subclass of this class; root only supplies
        // layout parameters unless attachToRoot is true.
        return (ItemPackBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_pack, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is returned detached.
        return (ItemPackBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_pack, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_pack.
        return (ItemPackBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.item_pack);
    }
}
