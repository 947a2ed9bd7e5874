/*
 * Binding for the item_fish_ball_top_view layout that exposes a balance TextView and a large coin
 * ImageView as final fields. The inflate overloads build the view tree together with its binding,
 * and the bind overloads wrap a view already inflated from this layout. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component to its fuller form.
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
import android.widget.TextView;

import com.cymevio.claw.R;

public abstract class ItemFishBallTopViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView coinBig;

  /**
   * The fields are assigned once here and never reassigned, so callers can keep the references for
   * the binding's lifetime.
   */
  protected ItemFishBallTopViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView balanceTv, ImageView coinBig) {
    super(bindingComponent, root, localFieldCount);
    this.balanceTv = balanceTv;
    this.coinBig = coinBig;
  }

  @NonNull
  public static ItemFishBallTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFishBallTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return (ItemFishBallTopViewBinding)DataBindingUtil.<ItemFishBallTopViewBinding>inflate(inflater, R.layout.item_fish_ball_top_view, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ItemFishBallTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFishBallTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attach is false, so the view comes back detached.
    return (ItemFishBallTopViewBinding)DataBindingUtil.<ItemFishBallTopViewBinding>inflate(inflater, R.layout.item_fish_ball_top_view,
              null, false, bindingComponent);
  }

  @NonNull
  public static ItemFishBallTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFishBallTopViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up a binding for an existing view by this layout's id instead of inflating a new one.
    return (ItemFishBallTopViewBinding)bind(bindingComponent, view, R.layout.item_fish_ball_top_view);
  }
}
