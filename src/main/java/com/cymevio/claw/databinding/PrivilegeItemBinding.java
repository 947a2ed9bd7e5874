/*
 * Declares the icon and name views and the `item` variable for the `recycler_item_privilege`
 * layout. It also provides the static `inflate` and `bind` factories. Callers create the binding
 * through a factory and pass a `LevelPrivilege.PrivilegeItem` to `setItem`. The subclass reflects
 * it in the views. The short overloads forward with the default `DataBindingComponent`.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.models.level.LevelPrivilege;

public abstract class PrivilegeItemBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivPrivilegeIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPrivilegeName;
    @Bindable
    protected LevelPrivilege.PrivilegeItem mItem;

    /**
     * The subclass passes the icon and then the name view, in that order. `localFieldCount` sizes
     * the observed-field table.
     */
    protected PrivilegeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView ivPrivilegeIcon
        , android.support.v7.widget.AppCompatTextView tvPrivilegeName) {
        super(bindingComponent, root, localFieldCount);
        this.ivPrivilegeIcon = ivPrivilegeIcon;
        this.tvPrivilegeName = tvPrivilegeName;
    }
    /**
     * Implementations store the entry and request a rebind. `null` is accepted.
     */
    public abstract void setItem(@Nullable LevelPrivilege.PrivilegeItem item);
    @Nullable
    public LevelPrivilege.PrivilegeItem getItem() {
        return mItem;
    }

    /**
     * Adds the default component. With `attachToRoot` false, `root` only provides layout
     * parameters.
     */
    @NonNull
    public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * `DataBindingUtil` inflates the fixed privilege layout, and the binding is cast to this type.
     */
    @NonNull
    public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrivilegeItemBinding)android.databinding.DataBindingUtil
            .<PrivilegeItemBinding>inflate(inflater, R.layout.recycler_item_privilege, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default component.
     */
    @Nullable
    public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a `null` parent, so the caller attaches the returned view itself.
     */
    @NonNull
    public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrivilegeItemBinding)android.databinding.DataBindingUtil
            .<PrivilegeItemBinding>inflate(inflater, R.layout.recycler_item_privilege, null, false, bindingComponent);
    }
    /**
     * Binds an existing view of this layout with the default component.
     */
    @NonNull
    public static PrivilegeItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base `bind` maps the view to the layout id, and the result is cast here.
     */
    @NonNull
    public static PrivilegeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrivilegeItemBinding)bind(bindingComponent, view, R.layout.recycler_item_privilege);
    }
}
