/*
 * Abstract view holder for item_pinball_game_record: four text views and one image view, plus a
 * GameHistoryBean layout variable in mGameHistory. The generated subclass implements
 * setGameHistory and turns the stored history into text on two of the views. getGameHistory
 * returns the field. Callers obtain instances through the static inflate and bind factories, which
 * pass DataBindingUtil's default component when none is given and cast the result.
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

import com.cymevio.claw.models.game.GameHistoryBean;

public abstract class ItemPinballGameRecordBinding extends ViewDataBinding {

	 @Bindable
	 protected GameHistoryBean mGameHistory;
	/**
	 * Implemented by the subclass, which marks the binding dirty so the views are refreshed.
	 */
	public abstract void setGameHistory(@Nullable GameHistoryBean gameHistory);
        @Nullable
	public GameHistoryBean getGameHistory() {
		return mGameHistory;
	}
        /**
         * The subclass supplies the views in this parameter order from its bindings array.
         */
        protected ItemPinballGameRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        @NonNull TextView coinCountTv,
            @NonNull ImageView dollIv,
            @NonNull TextView wawaNameTv,
            @NonNull TextView stateTv,
            @NonNull TextView datelineTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.coinCountTv = coinCountTv;
            this.dollIv = dollIv;
            this.wawaNameTv = wawaNameTv;
            this.stateTv = stateTv;
            this.datelineTv = datelineTv;
    }

        /**
         * Set once; the subclass writes wawaNameTv and datelineTv during binding and leaves the
         * other three alone.
         */
        public final @NonNull TextView coinCountTv;
        public final @NonNull ImageView dollIv;
        public final @NonNull TextView wawaNameTv;
        public final @NonNull TextView stateTv;
        public final @NonNull TextView datelineTv;

    @NonNull
    public static ItemPinballGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPinballGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id selecting a subclass of this class.
        return (ItemPinballGameRecordBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_pinball_game_record, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemPinballGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPinballGameRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; the root comes back detached.
        return (ItemPinballGameRecordBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_pinball_game_record, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPinballGameRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPinballGameRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_pinball_game_record.
        return (ItemPinballGameRecordBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.item_pinball_game_record);
    }
}
