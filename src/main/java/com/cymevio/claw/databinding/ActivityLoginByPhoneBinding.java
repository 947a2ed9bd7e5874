/*
 * Abstract binding for activity_login_by_phone. It exposes nine views of the phone login screen as
 * final fields, among them two buttons, two text links, the mobile and code inputs, and one
 * bindable LoginByPhoneActivity. The static factories all end in DataBindingUtil.inflate or bind
 * with that layout id, and fill in the default DataBindingComponent when none is given. The
 * subclass that comes back implements setActivity and sends view clicks to that activity. Callers
 * should therefore inflate, then set the activity before the user can tap anything.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity;

public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSendCode;
    @NonNull
    public final TextView tvPasswordLogin;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final TextView tvLoginByWechat;
    @NonNull
    public final EditText editMobile;
    @NonNull
    public final AppCompatEditText editVerify;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView textDeclaration;
    /**
     * The subclass reads this field at click time. While it is null, clicks do nothing.
     */
    @Bindable
    protected LoginByPhoneActivity activity;
    /**
     * The subclass passes each view cast from a fixed slot, in this parameter order. Swapping two
     * arguments of the same type would silently swap the fields.
     */
    protected ActivityLoginByPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSendCode, TextView tvPasswordLogin, Button btnBack, TextView tvLoginByWechat
        , EditText editMobile, AppCompatEditText editVerify, ImageView imageView, ImageView ivDelete
        , TextView textDeclaration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendCode = btnSendCode;
        this.tvPasswordLogin = tvPasswordLogin;
        this.btnBack = btnBack;
        this.tvLoginByWechat = tvLoginByWechat;
        this.editMobile = editMobile;
        this.editVerify = editVerify;
        this.imageView = imageView;
        this.ivDelete = ivDelete;
        this.textDeclaration = textDeclaration;
    }
    /**
     * The subclass stores the activity, raises its dirty bit and asks for a rebind.
     */
    public abstract void setActivity(@Nullable LoginByPhoneActivity activity);
    @Nullable
    public LoginByPhoneActivity getActivity() {
        return activity;
    }
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only for layout params.
        return (ActivityLoginByPhoneBinding)DataBindingUtil.<ActivityLoginByPhoneBinding>inflate(inflater, R.layout.activity_login_by_phone, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree comes back detached.
        return (ActivityLoginByPhoneBinding)DataBindingUtil.<ActivityLoginByPhoneBinding>inflate(inflater, R.layout.activity_login_by_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginByPhoneBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPhoneBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from activity_login_by_phone.
        return (ActivityLoginByPhoneBinding)bind(bindingComponent, view, R.layout.activity_login_by_phone);
    }
}
