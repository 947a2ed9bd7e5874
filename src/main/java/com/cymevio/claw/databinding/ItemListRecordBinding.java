/*
 * Binding for the item_list_record layout that exposes six child views: a circular avatar, name
 * and time texts, a right-side LinearLayout, a status text and a playback image. It declares no
 * bindable variables. The inflate overloads create the view tree with its binding, and the bind
 * overloads wrap an existing one. Overloads without a DataBindingComponent forward
 * DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class ItemListRecordBinding extends ViewDataBinding {
  @NonNull
  public final FinalCircleImageView avatar;

  @NonNull
  public final ImageView imPlayback;

  @NonNull
  public final TextView imStatus;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Each view reference is assigned once and stays final for the binding's lifetime.
   */
  protected ItemListRecordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FinalCircleImageView avatar, ImageView imPlayback, TextView imStatus,
      LinearLayout llRight, TextView tvName, TextView tvTime) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.imPlayback = imPlayback;
    this.imStatus = imStatus;
    this.llRight = llRight;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root; if false, a non-null root only
    // supplies layout parameters.
    return (ItemListRecordBinding)DataBindingUtil.<ItemListRecordBinding>inflate(inflater, R.layout.item_list_record, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ItemListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is detached and the caller must add it.
    return (ItemListRecordBinding)DataBindingUtil.<ItemListRecordBinding>inflate(inflater, R.layout.item_list_record,
              null, false, bindingComponent);
  }

  @NonNull
  public static ItemListRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_list_record view instead of inflating a new one.
    return (ItemListRecordBinding)bind(bindingComponent, view, R.layout.item_list_record);
  }
}
