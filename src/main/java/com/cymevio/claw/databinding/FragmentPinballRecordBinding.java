/*
 * Typed view holder for the fragment_pinball_record layout. It holds a refresh layout around a
 * record list, an empty-state text view, and a nested binding for the included bet-tips layout.
 * Every static inflate and bindView path resolves through DataBindingUtil or ViewDataBinding.bind
 * with this single layout id, so they return whichever concrete subclass the library maps to that
 * layout. The default DataBindingComponent is filled in when the caller passes none. The protected
 * constructor receives views the subclass has already located and keeps them as final fields.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPinballRecordBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBetTipsBinding includeBetTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView betEmpty;

  /**
   * Views arrive in the order the subclass extracts them from its bindings array. localFieldCount
   * sizes the superclass's table of observed fields.
   */
  protected FragmentPinballRecordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, IncludeBetTipsBinding includeBetTips, SmartRefreshLayout refreshLayout,
      RecyclerView recordList, TextView betEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.includeBetTips = includeBetTips;
    // Marks the bet-tips binding as contained by this one, so the included layout's rebind
    // requests go through this binding and are not scheduled separately. It needs the field
    // assigned first.
    setContainedBinding(this.includeBetTips);
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.betEmpty = betEmpty;
  }

  @NonNull
  public static FragmentPinballRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters installed with
    // DataBindingUtil.setDefaultComponent still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinballRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return (FragmentPinballRecordBinding)DataBindingUtil.<FragmentPinballRecordBinding>inflate(inflater, com.cymevio.claw.R.layout.fragment_pinball_record, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentPinballRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinballRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view gets no layout
    // parameters from a parent.
    return (FragmentPinballRecordBinding)DataBindingUtil.<FragmentPinballRecordBinding>inflate(inflater, com.cymevio.claw.R.layout.fragment_pinball_record, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPinballRecordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinballRecordBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from fragment_pinball_record. The layout id lets bind pick the
    // matching binding class.
    return (FragmentPinballRecordBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.fragment_pinball_record);
  }
}
