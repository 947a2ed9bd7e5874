/*
 * Exposes the views of the bottom_bar layout as typed final fields, together with a bindable
 * MainActivity reference, and supplies static factories that inflate or bind that layout.
 * Subclasses locate the seven views, pass them through the constructor and implement setActivity;
 * getActivity reads the field they store into. Factory overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and each ends in a call with R.layout.bottom_bar whose
 * result is cast to this type.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.main.MainActivity;

public abstract class BottomBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final ImageButton mainButton;
  @NonNull
  public final ImageButton personButton;
  @NonNull
  public final ImageButton startButton;
  @NonNull
  public final FrameLayout personLayout;
  @NonNull
  public final LinearLayout liveLayoutBottom;
  @NonNull
  public final View viewPoint;

  @Bindable
  protected MainActivity activity;

  /**
   * The view arguments arrive in field order, which need not match the order in which the subclass
   * found them.
   */
  protected BottomBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, ImageButton mainButton,
      ImageButton personButton, ImageButton startButton, FrameLayout personLayout,
      LinearLayout liveLayoutBottom, View viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.mainButton = mainButton;
    this.personButton = personButton;
    this.startButton = startButton;
    this.personLayout = personLayout;
    this.liveLayoutBottom = liveLayoutBottom;
    this.viewPoint = viewPoint;
  }

  /**
   * Implemented by the subclass, which decides whether setting the activity schedules a rebind.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return activity;
  }

  @NonNull
  public static BottomBarBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomBarBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast assumes the binding
    // created for bottom_bar is this type.
    return (BottomBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bottom_bar, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static BottomBarBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomBarBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout parameters on the XML root are not resolved against
    // any container.
    return (BottomBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bottom_bar, null, false, bindingComponent);
  }

  @NonNull
  public static BottomBarBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomBarBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from bottom_bar rather than creating a new one.
    return (BottomBarBinding)bind(bindingComponent, view, R.layout.bottom_bar);
  }
}
