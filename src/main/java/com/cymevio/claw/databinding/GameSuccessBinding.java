/*
 * Holds typed references to the views of the catch-success layout, including the nested binding of
 * an included share-bottom layout. The constructor stores each view once and registers shareBottom
 * with setContainedBinding, so this binding treats it as its child. Instances come from the static
 * inflate overloads or from bindView on an existing tree. All of them go through DataBindingUtil,
 * using the default DataBindingComponent when none is given. No bindable variables are declared
 * here, so the class gives code direct access to views rather than pushing data into them.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.MyFontTextView;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class GameSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView catchNumText;

  @NonNull
  public final FinalCircleImageView avatar;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView topImage1;

  @NonNull
  public final ImageView topImage2;

  @NonNull
  public final ImageView wawaIcon;

  /**
   * This field is a binding, not a View; its views are reached through its own fields, and the
   * subclass forwards invalidation and binding passes to it.
   */
  @NonNull
  public final ShareBottomBinding shareBottom;

  @NonNull
  public final ImageView topAnimImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView qrcodeIcon;

  @NonNull
  public final LinearLayout takeshotBottomLayout;

  @NonNull
  public final LinearLayout takeshotLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final MyFontTextView wawaDescText;

  @NonNull
  public final TextView wawaNameText;

  protected GameSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView catchNumText, FinalCircleImageView avatar, ImageView flashImage,
      ImageView topImage1, ImageView topImage2, ImageView wawaIcon, ShareBottomBinding shareBottom,
      ImageView topAnimImage, LinearLayout contentLayout, FrameLayout rootLayout,
      ImageView qrcodeIcon, LinearLayout takeshotBottomLayout, LinearLayout takeshotLayout,
      TextView tipsText, TextView userNameText, MyFontTextView wawaDescText, TextView wawaNameText) {
    // The subclass passes 1 as _localFieldCount, leaving slot 0 for observing the contained
    // share-bottom binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.catchNumText = catchNumText;
    this.avatar = avatar;
    this.flashImage = flashImage;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
    this.wawaIcon = wawaIcon;
    this.shareBottom = shareBottom;
    // Links the child to this binding, so the child's rebind requests are carried out through this
    // binding's passes rather than scheduled on their own.
    setContainedBinding(this.shareBottom);
    this.topAnimImage = topAnimImage;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.qrcodeIcon = qrcodeIcon;
    this.takeshotBottomLayout = takeshotBottomLayout;
    this.takeshotLayout = takeshotLayout;
    this.tipsText = tipsText;
    this.userNameText = userNameText;
    this.wawaDescText = wawaDescText;
    this.wawaNameText = wawaNameText;
  }

  @NonNull
  public static GameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params; the inflated tree is not added to
   * it.
   */
  @NonNull
  public static GameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GameSuccessBinding>inflate(inflater, R.layout.dialog_game_success, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static GameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached tree without container layout params.
    return DataBindingUtil.<GameSuccessBinding>inflate(inflater, R.layout.dialog_game_success, null, false, bindingComponent);
  }

  @NonNull
  public static GameSuccessBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameSuccessBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing tree; the cast relies on dialog_game_success resolving to this binding
    // type.
    return (GameSuccessBinding)bind(bindingComponent, view, R.layout.dialog_game_success);
  }
}
