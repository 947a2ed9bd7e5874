/*
 * Binding for the item_game_record layout. It exposes five child views and holds two bindable
 * inputs: a GameHistoryBean and a Boolean showDetail. The setters are abstract so the concrete
 * binding can record which input changed and schedule a rebind; the getters return the last stored
 * value. Instances come from the inflate overloads or from bind on an existing view, and overloads
 * without a component use DataBindingUtil's default.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.game.GameHistoryBean;

public abstract class ItemGameRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinCountTv;

  @NonNull
  public final ImageView dollIv;

  /**
   * Written only through the concrete setter. It may be null, and the concrete binding then clears
   * the name and time texts.
   */
  @Bindable
  protected GameHistoryBean gameHistory;

  @NonNull
  public final TextView nameTv;

  /**
   * Boxed, so it may be null; the concrete binding unboxes null as false.
   */
  @Bindable
  protected Boolean showDetail;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  protected ItemGameRecordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView coinCountTv, ImageView dollIv, TextView nameTv,
      TextView statusTv, TextView timeTv) {
    super(bindingComponent, root, localFieldCount);
    this.coinCountTv = coinCountTv;
    this.dollIv = dollIv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  /**
   * The concrete binding stores the value, sets its dirty bit and requests a rebind; it does not
   * write views here.
   */
  public abstract void setGameHistory(@Nullable GameHistoryBean gameHistory);

  @Nullable
  public GameHistoryBean getGameHistory() {
    return gameHistory;
  }

  public abstract void setShowDetail(@Nullable Boolean showDetail);

  @Nullable
  public Boolean getShowDetail() {
    return showDetail;
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates item_game_record and casts the result. attachToRoot decides whether the new view is
    // added to root.
    return (ItemGameRecordBinding)DataBindingUtil.<ItemGameRecordBinding>inflate(inflater, R.layout.item_game_record, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemGameRecordBinding)DataBindingUtil.<ItemGameRecordBinding>inflate(inflater, R.layout.item_game_record,
              null, false, bindingComponent);
  }

  @NonNull
  public static ItemGameRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_game_record view instead of inflating one.
    return (ItemGameRecordBinding)bind(bindingComponent, view, R.layout.item_game_record);
  }
}
