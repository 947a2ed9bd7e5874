/*
 * Declares the data-binding class for the layout sy_base_layout_binding, holding two nullable
 * String variables, self and item, whose setters the subclass implements. Every inflate overload
 * ends in DataBindingUtil.inflate with that layout, using the default component when none is
 * passed, and bind attaches to a view already inflated from it.
 */
package com.gallania.base.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.base.R;

public abstract class SyBaseLayoutBindingBinding extends ViewDataBinding {
  @Bindable
  protected String mSelf;

  @Bindable
  protected String mItem;

  protected SyBaseLayoutBindingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelf(@Nullable String self);

  @Nullable
  public String getSelf() {
    return mSelf;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SyBaseLayoutBindingBinding>inflate(inflater, R.layout.sy_base_layout_binding, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is inflated detached and the caller must add it
    // to a hierarchy.
    return DataBindingUtil.<SyBaseLayoutBindingBinding>inflate(inflater, R.layout.sy_base_layout_binding, null, false, bindingComponent);
  }

  @NonNull
  public static SyBaseLayoutBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyBaseLayoutBindingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of ViewDataBinding.bind; the view must come from this layout, whose id
    // selects the binding class.
    return (SyBaseLayoutBindingBinding)bind(bindingComponent, view, R.layout.sy_base_layout_binding);
  }
}
