/*
 * Typed holder for eight named views of the activity_splash layout, among them a ViewPager, a
 * CircleIndicator and a CircleProgress, plus a bindable SplashActivity reference. A subclass
 * locates the views, passes them to the constructor and implements setActivity, while getActivity
 * returns the stored reference. Static factories inflate activity_splash or bind an existing view,
 * substituting DataBindingUtil.getDefaultComponent() when no component is supplied, and cast the
 * result to this type.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.base.widget.CircleIndicator;
import com.gallania.base.widget.CircleProgress;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.splash.SplashActivity;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgress circleProgress;
  @NonNull
  public final FrameLayout countdownView;
  @NonNull
  public final ViewPager guideContent;
  @NonNull
  public final Button guideEntryButton;
  @NonNull
  public final CircleIndicator guideIndicator;
  @NonNull
  public final TextView skipButton;
  @NonNull
  public final ImageView splashImage;
  @NonNull
  public final FrameLayout versionGuide;

  @Bindable
  protected SplashActivity activity;

  /**
   * Fields take the views in parameter order, and the subclass is responsible for matching each
   * view to its slot.
   */
  protected SplashActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleProgress circleProgress, FrameLayout countdownView,
      ViewPager guideContent, Button guideEntryButton, CircleIndicator guideIndicator,
      TextView skipButton, ImageView splashImage, FrameLayout versionGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.countdownView = countdownView;
    this.guideContent = guideContent;
    this.guideEntryButton = guideEntryButton;
    this.guideIndicator = guideIndicator;
    this.skipButton = skipButton;
    this.splashImage = splashImage;
    this.versionGuide = versionGuide;
  }

  /**
   * Whether setting the activity schedules a rebind is left to the subclass.
   */
  public abstract void setActivity(@Nullable SplashActivity activity);

  @Nullable
  public SplashActivity getActivity() {
    return activity;
  }

  @NonNull
  public static SplashActivityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the binding created for activity_splash being this type; with
    // attachToRoot true the view is added to root.
    return (SplashActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static SplashActivityBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so root-level layout parameters from the XML are not applied
    // until the view is attached.
    return (SplashActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  @NonNull
  public static SplashActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing activity_splash view instead of inflating one.
    return (SplashActivityBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
