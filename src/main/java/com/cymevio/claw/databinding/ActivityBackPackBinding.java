/*
 * Binding for the activity_back_pack layout that exposes its empty-state view and RecyclerView as
 * final fields. Callers get an instance by inflating the layout through an inflate overload or by
 * wrapping an already inflated view with bind. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component to their fuller form.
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

import com.cymevio.claw.R;
import com.cymevio.claw.widget.EmptyCustomView;

public abstract class ActivityBackPackBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCustomView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the two child views already located by the concrete subclass. localFieldCount goes to
   * ViewDataBinding, which sizes its observable-tracking slots from it.
   */
  protected ActivityBackPackBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EmptyCustomView emptyView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds the matching concrete binding; the cast works
    // because that binding extends this class.
    return (ActivityBackPackBinding)DataBindingUtil.<ActivityBackPackBinding>inflate(inflater, R.layout.activity_back_pack, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityBackPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view comes back detached and has no parent layout params
    // until the caller adds it.
    return (ActivityBackPackBinding)DataBindingUtil.<ActivityBackPackBinding>inflate(inflater, R.layout.activity_back_pack,
              null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBackPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackPackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing activity_back_pack root view instead of inflating a new one.
    return (ActivityBackPackBinding)bind(bindingComponent, view, R.layout.activity_back_pack);
  }
}
