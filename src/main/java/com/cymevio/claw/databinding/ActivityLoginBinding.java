/*
 * Abstract binding for the activity_login layout: it holds final references to nine views of that
 * layout and one bindable LoginActivity variable. Every static inflate and bindView factory ends
 * in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_login, and uses the
 * default DataBindingComponent when the caller passes none. The object that comes back is a
 * concrete subclass, which finds the views and implements setActivity. Callers inflate first, then
 * read views through the public fields and call setActivity to attach the screen.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.widget.LoginItemView;

import la.shanggou.live.widget.WaveViewSinCos;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cloudImg;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final FrameLayout cloudLayout;
    @NonNull
    public final LoginItemView loginByPhone;
    @NonNull
    public final LoginItemView loginByQq;
    @NonNull
    public final LoginItemView loginByWechat;
    @NonNull
    public final CheckBox textDeclaration;
    @NonNull
    public final WaveViewSinCos waveSinBottom;
    @NonNull
    public final WaveViewSinCos waveSinTop;
    /**
     * The subclass writes this field in setActivity, and getActivity returns it as is. It stays
     * null until setActivity is called.
     */
    @Bindable
    protected LoginActivity activity;
    /**
     * The subclass passes in views it has already located. Each argument goes unchanged into its
     * like-named field, so the subclass's casts must follow this parameter order.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView cloudImg, LinearLayout layout, FrameLayout cloudLayout, LoginItemView loginByPhone
        , LoginItemView loginByQq, LoginItemView loginByWechat, CheckBox textDeclaration
        , WaveViewSinCos waveSinBottom, WaveViewSinCos waveSinTop
    ) {
        // _localFieldCount tells the base class how many observable local fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudImg = cloudImg;
        this.layout = layout;
        this.cloudLayout = cloudLayout;
        this.loginByPhone = loginByPhone;
        this.loginByQq = loginByQq;
        this.loginByWechat = loginByWechat;
        this.textDeclaration = textDeclaration;
        this.waveSinBottom = waveSinBottom;
        this.waveSinTop = waveSinTop;
    }
    /**
     * The setVariable path in the subclass calls this method when the layout's activity variable
     * is set.
     */
    public abstract void setActivity(@Nullable LoginActivity activity);
    @Nullable
    public LoginActivity getActivity() {
        return activity;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the new tree is added under root;
        // with false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, so the tree comes back detached with no parent
        // layout params.
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that view was inflated from activity_login.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
