/*
 * Abstract binding for activity_login_phone that exposes four views, a login button, mobile and
 * code inputs and a declaration text, and has no bindable variables. Every static factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id, and supplies the default
 * DataBindingComponent when the caller passes none. The returned object is the concrete subclass,
 * which does the view lookup.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevio.claw.R;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText editMobile;
    @NonNull
    public final AppCompatEditText editVerify;
    @NonNull
    public final TextView textDeclaration;
    /**
     * Each argument is stored in its same-named field in order. The subclass passes them cast from
     * fixed slots, so its casts and this order must agree.
     */
    protected ActivityLoginPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, EditText editMobile, AppCompatEditText editVerify
        , TextView textDeclaration
    ) {
        // The subclass passes 0 as _localFieldCount, so no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.editMobile = editMobile;
        this.editVerify = editVerify;
        this.textDeclaration = textDeclaration;
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added under root; with false, root only
        // supplies layout params.
        return (ActivityLoginPhoneBinding)DataBindingUtil.<ActivityLoginPhoneBinding>inflate(inflater, R.layout.activity_login_phone, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the tree comes back detached.
        return (ActivityLoginPhoneBinding)DataBindingUtil.<ActivityLoginPhoneBinding>inflate(inflater, R.layout.activity_login_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginPhoneBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginPhoneBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from activity_login_phone.
        return (ActivityLoginPhoneBinding)bind(bindingComponent, view, R.layout.activity_login_phone);
    }
}
