/*
 * Declares the typed holder for the include_live_panel_input layout. It holds a message
 * RecyclerView, a hint text, a LinearLayout container and a nested LivePanelEditBinding for the
 * edit row, with no bindable variables. The constructor registers the nested binding as contained
 * by this one. The static inflate and bind methods pass the layout id to DataBindingUtil with the
 * default component unless one is supplied.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Abstract; a subclass supplies the views and the nested binding through the constructor.
 */
public abstract class LivePanelInputBinding extends ViewDataBinding {

    /**
     * A binding for the included edit row rather than a plain view; its own fields give access to
     * the text box and the send button.
     */
    @NonNull
    public final LivePanelEditBinding contentEditLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final RecyclerView messageList;

    /**
     * A subclass passes in the nested binding already created for the included layout.
     */
    protected LivePanelInputBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            LivePanelEditBinding contentEditLayout,
            TextView hintText,
            LinearLayout inputLayout,
            RecyclerView messageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditLayout = contentEditLayout;
        // Links the nested binding to this one as its container, so its rebind requests go through
        // this binding; it reads the field just assigned, so the two lines must stay in this
        // order.
        setContainedBinding(this.contentEditLayout);
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.messageList = messageList;
    }

    /**
     * Adds the panel to root only if attachToRoot is true.
     */
    @NonNull
    public static LivePanelInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate paths are keyed on R.layout.include_live_panel_input, and the cast relies on
     * that id mapping to this class.
     */
    @NonNull
    public static LivePanelInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LivePanelInputBinding)DataBindingUtil.<LivePanelInputBinding>inflate(inflater, R.layout.include_live_panel_input, root, attachToRoot, bindingComponent);
    }
    /**
     * Detached inflation with a null parent.
     */
    @Nullable
    public static LivePanelInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LivePanelInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LivePanelInputBinding)DataBindingUtil.<LivePanelInputBinding>inflate(inflater, R.layout.include_live_panel_input, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout.
     */
    @NonNull
    public static LivePanelInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LivePanelInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LivePanelInputBinding)bind(bindingComponent, view, R.layout.include_live_panel_input);
    }
}
