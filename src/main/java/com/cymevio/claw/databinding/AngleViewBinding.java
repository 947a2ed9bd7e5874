/*
 * Gives typed access to the image and label views of the angle_view layout and offers static
 * factories that produce a binding either by inflating that layout or by binding a view that
 * already exists. Each overload without a DataBindingComponent forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.angle_view, and the result is cast to this type.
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

public abstract class AngleViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView label;

  /**
   * Subclasses pass in the views they located; the two references are final and stay fixed for the
   * life of the binding.
   */
  protected AngleViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }

  @NonNull
  public static AngleViewBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AngleViewBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the cast holds only if the
    // binding created for angle_view is an AngleViewBinding.
    return (AngleViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.angle_view, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static AngleViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AngleViewBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout parameters on the XML root are not applied until the
    // view is added to a container.
    return (AngleViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.angle_view, null, false, bindingComponent);
  }

  @NonNull
  public static AngleViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AngleViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from angle_view instead of inflating a new one.
    return (AngleViewBinding)bind(bindingComponent, view, R.layout.angle_view);
  }
}
