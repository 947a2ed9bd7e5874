/*
 * Gives typed access to the views of the dialog_card_recharge_success layout, a button, a frame
 * and three text views, together with a bindable RechargeProductItem. A subclass supplies the
 * views through the constructor and implements setProduct, and getProduct returns whatever that
 * subclass has stored in mProduct. The static factories either inflate the layout or bind a view
 * that already holds it. They fill in DataBindingUtil.getDefaultComponent() when no component is
 * given and cast the result to this type.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;

public abstract class RechargeSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final FrameLayout layout;
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected RechargeProductItem mProduct;

  /**
   * Views are stored in the order passed; all five are expected to be non-null, as the annotations
   * on the fields state.
   */
  protected RechargeSuccessDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, FrameLayout layout, TextView titleText, TextView amountText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
  }

  /**
   * The subclass decides whether a change here schedules a rebind.
   */
  public abstract void setProduct(@Nullable RechargeProductItem product);

  @Nullable
  public RechargeProductItem getProduct() {
    return mProduct;
  }

  @NonNull
  public static RechargeSuccessDialogBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeSuccessDialogBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated dialog content is added to root; with false, root, if
    // given, is used only to build layout parameters.
    return (RechargeSuccessDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_card_recharge_success, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static RechargeSuccessDialogBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeSuccessDialogBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the XML root's layout parameters are dropped, and the caller must
    // supply them when adding the view.
    return (RechargeSuccessDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_card_recharge_success, null, false, bindingComponent);
  }

  @NonNull
  public static RechargeSuccessDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeSuccessDialogBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from this layout; no new inflation happens.
    return (RechargeSuccessDialogBinding)bind(bindingComponent, view, R.layout.dialog_card_recharge_success);
  }
}
