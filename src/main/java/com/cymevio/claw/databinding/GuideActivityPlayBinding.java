/*
 * Typed view holder for the guide_activity_play layout, exposing the root ConstraintLayout and a
 * VideoView as final fields. The concrete subclass locates both views and passes them to the
 * protected constructor. Every static inflate and bindView path resolves through DataBindingUtil
 * or ViewDataBinding.bind with this one layout id. The default DataBindingComponent is used when
 * the caller provides none.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

public abstract class GuideActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * The subclass passes slot 0, the root, as rootLayout and slot 1 as videoView, with zero local
   * fields.
   */
  protected GuideActivityPlayBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, VideoView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static GuideActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters installed with DataBindingUtil.setDefaultComponent
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the
    // inflated view as a child.
    return (GuideActivityPlayBinding)DataBindingUtil.<GuideActivityPlayBinding>inflate(inflater, com.cymevio.claw.R.layout.guide_activity_play, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static GuideActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root layout gets no parent layout
    // parameters.
    return (GuideActivityPlayBinding)DataBindingUtil.<GuideActivityPlayBinding>inflate(inflater, com.cymevio.claw.R.layout.guide_activity_play, null, false, bindingComponent);
  }

  @NonNull
  public static GuideActivityPlayBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideActivityPlayBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from guide_activity_play. The layout id lets bind select the
    // matching binding class.
    return (GuideActivityPlayBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.guide_activity_play);
  }
}
