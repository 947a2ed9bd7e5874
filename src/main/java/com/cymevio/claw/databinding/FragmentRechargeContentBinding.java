/*
 * Typed view holder for the fragment_recharge_content layout, exposing seventeen views. These are
 * the root scroll view, balance and remaining-coupon rows, two payment option rows, an image view
 * and a product RecyclerView. Each payment row has a label, a dash view and a check box. The
 * concrete subclass observes no fields and nests no other binding, so these final references are
 * all the state kept here once the superclass is set up. Every static inflate and bindView path
 * resolves through DataBindingUtil or ViewDataBinding.bind with this one layout id, and supplies
 * the default DataBindingComponent when the caller gives none.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentRechargeContentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clWechatPay;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView couponsRemain;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCouponsRemain;

  /**
   * The layout's root view, held in slot 0 of the subclass's bindings array. The other views are
   * found by id.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView paymentAlipay;

  @NonNull
  public final TextView paymentWechat;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final View viewAliDash;

  @NonNull
  public final View viewWechatDash;

  /**
   * Argument order must match the casts in the subclass constructor. Swapping two same-typed
   * views, such as the two CheckBoxes or the three ConstraintLayouts, would still compile but put
   * the wrong view in a field.
   */
  protected FragmentRechargeContentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox cbAli, CheckBox cbWechat, ConstraintLayout clAliPay,
      ConstraintLayout clBalance, ConstraintLayout clWechatPay, TextView coupons,
      TextView couponsRemain, ImageView ivDecoration, LinearLayout llBalance,
      LinearLayout llCouponsRemain, NestedScrollView rootScrollView, TextView paymentAlipay,
      TextView paymentWechat, RecyclerView productRv, TextView tvBalance, View viewAliDash,
      View viewWechatDash) {
    super(bindingComponent, root, localFieldCount);
    this.cbAli = cbAli;
    this.cbWechat = cbWechat;
    this.clAliPay = clAliPay;
    this.clBalance = clBalance;
    this.clWechatPay = clWechatPay;
    this.coupons = coupons;
    this.couponsRemain = couponsRemain;
    this.ivDecoration = ivDecoration;
    this.llBalance = llBalance;
    this.llCouponsRemain = llCouponsRemain;
    this.rootScrollView = rootScrollView;
    this.paymentAlipay = paymentAlipay;
    this.paymentWechat = paymentWechat;
    this.productRv = productRv;
    this.tvBalance = tvBalance;
    this.viewAliDash = viewAliDash;
    this.viewWechatDash = viewWechatDash;
  }

  @NonNull
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters installed with
    // DataBindingUtil.setDefaultComponent still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated scroll view
    // and does not receive it as a child.
    return (FragmentRechargeContentBinding)DataBindingUtil.<FragmentRechargeContentBinding>inflate(inflater, com.cymevio.claw.R.layout.fragment_recharge_content, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no layout
    // parameters from a parent.
    return (FragmentRechargeContentBinding)DataBindingUtil.<FragmentRechargeContentBinding>inflate(inflater, com.cymevio.claw.R.layout.fragment_recharge_content, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRechargeContentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeContentBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from fragment_recharge_content. The layout id lets bind choose
    // the matching binding class, so a view from another layout cannot be used here.
    return (FragmentRechargeContentBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.fragment_recharge_content);
  }
}
