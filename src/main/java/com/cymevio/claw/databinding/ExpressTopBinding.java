/*
 * Declares the typed holder for the include_express_top layout. It exposes five text views and one
 * image view as public final fields and has no bindable variables. The static inflate and bind
 * methods pass that layout id to DataBindingUtil, using the default component unless one is given,
 * and a subclass supplies each view through the constructor.
 */
package com.cymevio.claw.databinding;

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

import com.cymevio.claw.R;

/**
 * Abstract; the concrete subclass locates the views and passes them up.
 */
public abstract class ExpressTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView expressCompany;
    @NonNull
    public final TextView expressCount;
    @NonNull
    public final ImageView expressDollIcon;
    @NonNull
    public final TextView expressNumber;
    @NonNull
    public final TextView expressStatus;
    @NonNull
    public final TextView expressTel;

    /**
     * Parameters follow the alphabetical order of the field names, and all but one are TextView,
     * so a subclass must match them by position; a swap would compile and bind the wrong view.
     */
    protected ExpressTopBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView expressCompany,
            TextView expressCount,
            ImageView expressDollIcon,
            TextView expressNumber,
            TextView expressStatus,
            TextView expressTel) {
        // The concrete subclass passes 0, as it has nothing observable to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.expressCompany = expressCompany;
        this.expressCount = expressCount;
        this.expressDollIcon = expressDollIcon;
        this.expressNumber = expressNumber;
        this.expressStatus = expressStatus;
        this.expressTel = expressTel;
    }

    /**
     * The inflated view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static ExpressTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends in one of the two DataBindingUtil calls keyed on
     * R.layout.include_express_top, and the cast relies on that mapping.
     */
    @NonNull
    public static ExpressTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExpressTopBinding)DataBindingUtil.<ExpressTopBinding>inflate(inflater, R.layout.include_express_top, root, attachToRoot, bindingComponent);
    }
    /**
     * Detached inflation: a null parent and attachToRoot false.
     */
    @Nullable
    public static ExpressTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExpressTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExpressTopBinding)DataBindingUtil.<ExpressTopBinding>inflate(inflater, R.layout.include_express_top, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout.
     */
    @NonNull
    public static ExpressTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses the protected base bind with this layout id on an existing view.
     */
    @NonNull
    public static ExpressTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExpressTopBinding)bind(bindingComponent, view, R.layout.include_express_top);
    }
}
