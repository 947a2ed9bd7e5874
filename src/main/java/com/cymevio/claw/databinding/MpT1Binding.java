/*
 * Holds typed references to the six views of the fragment_mp_t1 layout: a select-all checkbox, a
 * bottom bar with two buttons, an empty-state view and a list. The static inflate and bind
 * overloads forward to DataBindingUtil, or to ViewDataBinding's bind, with the fixed layout id and
 * cast the result to this type. A subclass performs the view lookup and calls the protected
 * constructor, which fills the public final fields.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class MpT1Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkAll;
    @NonNull
    public final android.widget.RelativeLayout bottom;
    @NonNull
    public final android.widget.Button buttonExchange;
    @NonNull
    public final android.widget.Button buttonShip;
    @NonNull
    public final com.cymevio.claw.widget.EmptyCustomView emptyView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * The parameters are in alphabetical order, and the subclass passes views in that order. Two
     * Buttons sit side by side, so swapping them still compiles but wires the wrong views.
     */
    protected MpT1Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox allSelect
        , android.widget.RelativeLayout bottom
        , android.widget.Button buttonExchange
        , android.widget.Button buttonShip
        , com.cymevio.claw.widget.EmptyCustomView emptyView
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        // The constructor parameter allSelect becomes the public field checkAll, which is the name
        // callers use.
        this.checkAll = allSelect;
        this.bottom = bottom;
        this.buttonExchange = buttonExchange;
        this.buttonShip = buttonShip;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MpT1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MpT1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root. The cast depends on the fixed
        // layout id fragment_mp_t1.
        return (MpT1Binding)android.databinding.DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.fragment_mp_t1, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static MpT1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MpT1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached: no parent and no attach, so the caller adds the returned root view
        // itself.
        return (MpT1Binding)android.databinding.DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.fragment_mp_t1, null, false, bindingComponent);
    }
    @NonNull
    public static MpT1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MpT1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves a binding for a view already inflated from fragment_mp_t1 through
        // ViewDataBinding's static bind, then casts it.
        return (MpT1Binding)bind(bindingComponent, view, com.cymevio.claw.R.layout.fragment_mp_t1);
    }
}
