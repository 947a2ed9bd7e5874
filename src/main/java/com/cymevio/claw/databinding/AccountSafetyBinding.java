/*
 * Declares the typed view fields for the account safety screen. A subclass finds the views and
 * passes them to the protected constructor, which stores each one once so callers read them as
 * final fields.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.widget.CustomItemView;

/**
 * Holds the views of activity_account_safety: one CustomItemView per bindable account and the tip shown
 * while none is bound.
 */
public abstract class AccountSafetyBinding extends ViewDataBinding {
    @NonNull
    public final CustomItemView phoneItem;
    @NonNull
    public final CustomItemView qqItem;
    @NonNull
    public final TextView unboundTips;
    @NonNull
    public final CustomItemView wechatItem;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields. The four views
     * must arrive already found, since the fields are final and set only here.
     */
    protected AccountSafetyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomItemView phoneItem, CustomItemView qqItem, TextView unboundTips, CustomItemView wechatItem) {
        super(bindingComponent, root, localFieldCount);
        this.phoneItem = phoneItem;
        this.qqItem = qqItem;
        this.unboundTips = unboundTips;
        this.wechatItem = wechatItem;
    }
}
