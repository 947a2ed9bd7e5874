/*
 * Typed view holder for the include_bet_tips layout, exposing its root LinearLayout, a second
 * LinearLayout and two TextViews as final fields. The same layout is also included inside
 * fragment_pinball_record, whose binding holds an instance of this type and executes it. Every
 * static inflate and bindView path resolves through DataBindingUtil or ViewDataBinding.bind with
 * this one layout id, and supplies the default DataBindingComponent when none is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class IncludeBetTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBet;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBetCountdown;

  @NonNull
  public final TextView tvBetFishBall;

  /**
   * The subclass passes slot 2 as btnBet, slot 0 as rootLayout, and slots 1 and 3 as the two
   * TextViews. Same-typed arguments swapped here would compile but bind the wrong view.
   */
  protected IncludeBetTipsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout btnBet, LinearLayout rootLayout, TextView tvBetCountdown,
      TextView tvBetFishBall) {
    super(bindingComponent, root, localFieldCount);
    this.btnBet = btnBet;
    this.rootLayout = rootLayout;
    this.tvBetCountdown = tvBetCountdown;
    this.tvBetFishBall = tvBetFishBall;
  }

  @NonNull
  public static IncludeBetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters installed with DataBindingUtil.setDefaultComponent
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the
    // inflated view.
    return (IncludeBetTipsBinding)DataBindingUtil.<IncludeBetTipsBinding>inflate(inflater, com.cymevio.claw.R.layout.include_bet_tips, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static IncludeBetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root layout gets no parent layout
    // parameters.
    return (IncludeBetTipsBinding)DataBindingUtil.<IncludeBetTipsBinding>inflate(inflater, com.cymevio.claw.R.layout.include_bet_tips, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeBetTipsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBetTipsBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from include_bet_tips, which is how an included copy can be
    // given its own binding. The layout id selects the matching class.
    return (IncludeBetTipsBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.include_bet_tips);
  }
}
