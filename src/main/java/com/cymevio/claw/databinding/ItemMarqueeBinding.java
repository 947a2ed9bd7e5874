/*
 * Binding for the item_marquee layout that exposes an avatar, a title text, a speaker icon, a
 * CustomScrollView, an UpMarqueeTextView and a LinearLayout container. It holds no bindable
 * variables. Its inflate overloads create the layout with its binding, and its bind overloads wrap
 * an existing view. Each overload without a DataBindingComponent forwards DataBindingUtil's
 * default component.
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
import com.cymevio.claw.widget.CustomScrollView;
import com.cymevio.claw.widget.notice.UpMarqueeTextView;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class ItemMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final FinalCircleImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UpMarqueeTextView marqueeText;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order here (avatar, title, speaker, scroll, marquee, container) differs from the
   * field declaration order, so a subclass must pass the views in this order.
   */
  protected ItemMarqueeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FinalCircleImageView avatar, TextView titleTv, ImageView speakerIcon,
      CustomScrollView scrollView, UpMarqueeTextView marqueeText, LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.titleTv = titleTv;
    this.speakerIcon = speakerIcon;
    this.scrollView = scrollView;
    this.marqueeText = marqueeText;
    this.container = container;
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets DataBindingUtil pick the concrete binding, which is then cast to this
    // type.
    return (ItemMarqueeBinding)DataBindingUtil.<ItemMarqueeBinding>inflate(inflater, R.layout.item_marquee, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false.
    return (ItemMarqueeBinding)DataBindingUtil.<ItemMarqueeBinding>inflate(inflater, R.layout.item_marquee,
              null, false, bindingComponent);
  }

  @NonNull
  public static ItemMarqueeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarqueeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up a binding for an already inflated item_marquee view.
    return (ItemMarqueeBinding)bind(bindingComponent, view, R.layout.item_marquee);
  }
}
