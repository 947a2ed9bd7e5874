/*
 * Declares the typed holder for the include_live_panel_edit layout. It exposes an EditText, a
 * divider view, a RelativeLayout container, an ImageButton and a send TextView as public final
 * fields, with no bindable variables. The static factories pass that layout id to DataBindingUtil,
 * using the default component unless given one. LivePanelInputBinding holds an instance of this
 * class for its nested edit row.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Abstract; the concrete subclass supplies the five views through the constructor.
 */
public abstract class LivePanelEditBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtContent;
    @NonNull
    public final View inputDivider;
    /**
     * In the concrete binding this is the layout's root view itself, not a child.
     */
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final ImageButton tvHot;
    @NonNull
    public final TextView tvSend;

    /**
     * Views are passed by position, so a subclass must keep this parameter order.
     */
    protected LivePanelEditBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            EditText edtContent,
            View inputDivider,
            RelativeLayout inputLayout,
            ImageButton tvHot,
            TextView tvSend) {
        // The concrete subclass passes 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.inputDivider = inputDivider;
        this.inputLayout = inputLayout;
        this.tvHot = tvHot;
        this.tvSend = tvSend;
    }

    /**
     * attachToRoot decides whether the row is added to root.
     */
    @NonNull
    public static LivePanelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on DataBindingUtil mapping this layout id to this binding class.
     */
    @NonNull
    public static LivePanelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LivePanelEditBinding)DataBindingUtil.<LivePanelEditBinding>inflate(inflater, R.layout.include_live_panel_edit, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and without attaching.
     */
    @Nullable
    public static LivePanelEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LivePanelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LivePanelEditBinding)DataBindingUtil.<LivePanelEditBinding>inflate(inflater, R.layout.include_live_panel_edit, null, false, bindingComponent);
    }
    /**
     * Binds an edit row that is already inflated.
     */
    @NonNull
    public static LivePanelEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LivePanelEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LivePanelEditBinding)bind(bindingComponent, view, R.layout.include_live_panel_edit);
    }
}
