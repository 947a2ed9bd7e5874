/*
 * Holds the comment input and the RecyclerView of the activity_wish layout as final typed fields,
 * and provides static factories that inflate that layout or bind an existing view of it. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent(), and every path casts
 * the library's result to this type.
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
import android.widget.EditText;

import com.cymevio.claw.R;

public abstract class WishActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentInput;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass in the two views they located; both are expected to be non-null.
   */
  protected WishActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText commentInput, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentInput = commentInput;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WishActivityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishActivityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the cast assumes activity_wish
    // yields this binding type.
    return (WishActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_wish, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static WishActivityBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishActivityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout parameters on the XML root are not applied yet.
    return (WishActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_wish, null, false, bindingComponent);
  }

  @NonNull
  public static WishActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishActivityBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_wish.
    return (WishActivityBinding)bind(bindingComponent, view, R.layout.activity_wish);
  }
}
