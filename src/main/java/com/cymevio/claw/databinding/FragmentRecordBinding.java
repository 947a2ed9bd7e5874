/*
 * Typed view holder for the fragment_record layout, exposing an EmptyCustomView and a RecyclerView
 * as final fields. The concrete subclass finds both views and passes them to the protected
 * constructor. Every static inflate and bindView path resolves through DataBindingUtil or
 * ViewDataBinding.bind with this single layout id, and supplies the default DataBindingComponent
 * when the caller gives none.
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

import com.cymevio.claw.widget.EmptyCustomView;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCustomView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes its slot 1 as emptyView and slot 2 as recyclerView. localFieldCount is
   * zero there.
   */
  protected FragmentRecordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EmptyCustomView emptyView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters installed with DataBindingUtil.setDefaultComponent
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return (FragmentRecordBinding)DataBindingUtil.<FragmentRecordBinding>inflate(inflater, com.cymevio.claw.R.layout.fragment_record, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no layout
    // parameters from a parent.
    return (FragmentRecordBinding)DataBindingUtil.<FragmentRecordBinding>inflate(inflater, com.cymevio.claw.R.layout.fragment_record, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRecordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated fragment_record view. The layout id lets bind select the matching
    // binding class.
    return (FragmentRecordBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.fragment_record);
  }
}
